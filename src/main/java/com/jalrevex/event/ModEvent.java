/*
 * Reacts to a player's death by partly or fully healing nearby living entities. The config
 * supplies the search radius and heal mode, while the whitelist and blacklist handlers decide
 * which entity types qualify. Both lists should therefore be loaded before any death occurs.
 */
package com.jalrevex.event;

import com.jalrevex.config.HealBlacklistHandler;
import com.jalrevex.config.HealWhitelistHandler;
import com.jalrevex.config.ModCommonConfig;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "raj_healenemymod")
public class ModEvent
{
    @SubscribeEvent
    public static void healEnemyEvent(LivingDeathEvent event)
    {
        // The event fires for any living entity's death; only player deaths continue past this
        // check.
        if (!(event.getEntity() instanceof Player player)) return;
        Vec3 center = player.position();
        List<LivingEntity> nearby = player.level().getEntitiesOfClass(
                LivingEntity.class,
                new AABB(center, center).inflate(ModCommonConfig.HEAL_RADIUS.get()),
                e -> true
        );
        boolean multiplayer = ModCommonConfig.MULTIPLAYER_MODE.get();

        long playerCount = nearby.stream().filter(e -> e instanceof Player).count();
        // Clamped to 1 so the multiplayer division below never divides by zero.
        if (playerCount == 0) playerCount = 1;

        for (LivingEntity entity : nearby) {
            if (entity instanceof Player) continue;
            if (entity instanceof TamableAnimal tamable && tamable.isTame()) continue;
            if (entity.getHealth() >= entity.getMaxHealth()) continue;

            if (HealWhitelistHandler.isEmpty()) {
                // Default mode: use blacklist
                if (HealBlacklistHandler.isBlacklisted(entity.getType())) continue;
            } else {
                // Strict mode: must be in whitelist
                if (!HealWhitelistHandler.isWhitelisted(entity.getType())) continue;
            }


            float healAmount;
            if (multiplayer) {
                // The heal is split among the nearby players: with max health 20 and two players
                // found, the entity gains 10, capped at its maximum below.
                healAmount = entity.getMaxHealth() / playerCount;
            } else {
                // For example, 50 percent of 20 max health gives 10; dividing by 100f keeps the
                // fraction from truncating to zero under integer division.
                healAmount = entity.getMaxHealth() * (ModCommonConfig.SINGLEPLAYER_HEAL_PERCENTAGE.get() / 100f);
            }
            entity.setHealth(Math.min(entity.getHealth() + healAmount, entity.getMaxHealth()));
        }
    }
}
