/*
 * Listens for deaths of living entities on the Forge event bus. When the dying entity is a Player,
 * it collects every LivingEntity in a box around that player and passes m_21223_ plus an amount to
 * m_21153_. MULTIPLAYER_MODE picks the amount: either m_21233_ split by the number of players in
 * the box, or a configured percentage of m_21233_. Players, TamableAnimals whose m_21824_ is true,
 * blacklisted types and entities whose m_21223_ is not below m_21233_ are skipped.
 */
package com.jalrevex.healenemymod.events;

import com.jalrevex.healenemymod.config.HealBlacklistHandler;
import com.jalrevex.healenemymod.config.ModCommonConfig;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "raj_healenemymod")
public class ModEvent {

    private static final Logger log = LoggerFactory.getLogger(ModEvent.class);


    /**
     * Runs for every LivingDeathEvent, but both branches act only when the dying entity is a
     * Player.
     */
    @SubscribeEvent
    public static void healEnemyEvent(LivingDeathEvent event) {

        if(ModCommonConfig.MULTIPLAYER_MODE.get()) { // Multiplayer logic

            // Counts the Player instances in the box; it is used later as the divisor for each
            // entity's share.
            var playercount = 0;
            if(event.getEntity() instanceof Player player){
                Vec3 center = new Vec3(player.m_20183_().m_123341_(), player.m_20183_().m_123342_(), player.m_20183_().m_123343_());

                // The predicate accepts every LivingEntity in a box built from center with
                // HEAL_RADIUS passed to m_82400_. The results are ordered by m_20238_ against
                // center.
                List<LivingEntity> NearbyEntities = player.m_9236_().m_6443_(LivingEntity.class, new AABB(center, center).m_82400_(ModCommonConfig.HEAL_RADIUS.get()), e -> true).stream()
                        .sorted(Comparator.comparingDouble(ent -> ent.m_20238_(center)))
                        .toList();

                    for(LivingEntity entity : NearbyEntities){
                        if(entity instanceof Player){
                            playercount++;
                        }
                    }

            Vec3 center2 = new Vec3(player.m_20183_().m_123341_(), player.m_20183_().m_123342_(), player.m_20183_().m_123343_());

            List<LivingEntity> NearbyEntities2 = player.m_9236_().m_6443_(LivingEntity.class, new AABB(center2, center2).m_82400_(ModCommonConfig.HEAL_RADIUS.get()), e -> true).stream()
                    .sorted(Comparator.comparingDouble(ent -> ent.m_20238_(center)))
                    .toList();
            for(LivingEntity entity : NearbyEntities2){
                if(entity instanceof Player) continue;

                if(entity instanceof TamableAnimal animal){
                    if(animal.m_21824_()) continue;
                }

                // Only entities whose m_21223_ is below m_21233_ are changed, and the blacklist is
                // checked against m_6095_ only after this test.
                if(entity.m_21223_() < entity.m_21233_()) {

                    if(HealBlacklistHandler.isBlacklisted(entity.m_6095_())) continue;

                    //Healing Logic

                    float BossHeal = entity.m_21233_() / playercount;
                    // Each eligible entity gets m_21233_ divided by playercount. For example,
                    // m_21233_ of 300 with three players in the box adds 100.
                    entity.m_21153_(entity.m_21223_() + BossHeal);
                }
            }}
        } else {                    // Singleplayer logic - doesn't count for playercount. Instead uses a percentage heal of the bosses health
            // This runs the same search as the multiplayer branch, but players are not counted, so
            // the amount does not depend on how many are nearby.
            if(event.getEntity() instanceof Player player) {
                Vec3 center = new Vec3(player.m_20183_().m_123341_(), player.m_20183_().m_123342_(), player.m_20183_().m_123343_());

                List<LivingEntity> NearbyEntities = player.m_9236_().m_6443_(LivingEntity.class, new AABB(center, center).m_82400_(ModCommonConfig.HEAL_RADIUS.get()), e -> true).stream()
                        .sorted(Comparator.comparingDouble(ent -> ent.m_20238_(center)))
                        .toList();

                for(LivingEntity entity : NearbyEntities){

                    if (entity instanceof Player) continue;

                    if (entity instanceof TamableAnimal animal) {
                        if (animal.m_21824_()) continue;
                    }

                    if(entity.m_21223_() < entity.m_21233_()) {

                        if(HealBlacklistHandler.isBlacklisted(entity.m_6095_())) continue;

                        //Healing Logic

                        float heal = entity.m_21233_() * (ModCommonConfig.SINGLEPLAYER_HEAL_PERCENTAGE.get() / 100F);
                        // Dividing by 100F keeps the fraction of a whole-number setting. A setting
                        // of 25 with m_21233_ of 200 gives 200 * 0.25 = 50 added to m_21223_.
                        entity.m_21153_(entity.m_21223_() + heal);
                    }
                }
            }
        }
    }
}
