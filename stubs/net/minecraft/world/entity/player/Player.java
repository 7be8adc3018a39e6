package net.minecraft.world.entity.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for the game's player: a living entity of type minecraft:player.
 */
public class Player extends LivingEntity {

    public Player(Level level, Vec3 position, float health, float maxHealth) {
        super(new EntityType<Player>(ResourceLocation.parse("minecraft:player")), level, position, health, maxHealth);
    }
}
