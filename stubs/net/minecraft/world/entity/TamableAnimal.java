package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for the game's tamable animal: a living entity that is tame or not.
 */
public class TamableAnimal extends LivingEntity {
    private final boolean tame;

    public TamableAnimal(EntityType<?> type, Level level, Vec3 position, float health, float maxHealth, boolean tame) {
        super(type, level, position, health, maxHealth);
        this.tame = tame;
    }

    public boolean isTame() {
        return tame;
    }

    public boolean m_21824_() {
        return isTame();
    }
}
