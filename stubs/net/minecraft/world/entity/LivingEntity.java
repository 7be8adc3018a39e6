package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for the game's living entity: type, level, position and health. It joins its level when
 * made. The m_… names are the obfuscated ones that the Forge-era classes call.
 */
public class LivingEntity {
    private final EntityType<?> type;
    private final Level level;
    private final Vec3 position;
    private final float maxHealth;
    private float health;

    public LivingEntity(EntityType<?> type, Level level, Vec3 position, float health, float maxHealth) {
        this.type = type;
        this.level = level;
        this.position = position;
        this.health = health;
        this.maxHealth = maxHealth;
        level.addFreshEntity(this);
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    /**
     * Stores the value as given.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    /**
     * The block position: the block that holds this entity's position.
     */
    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
    }

    public Level m_9236_() {
        return level();
    }

    public double m_20238_(Vec3 point) {
        return position().distanceToSqr(point);
    }

    public float m_21223_() {
        return getHealth();
    }

    public float m_21233_() {
        return getMaxHealth();
    }

    public void m_21153_(float health) {
        setHealth(health);
    }

    public EntityType<?> m_6095_() {
        return getType();
    }
}
