/*
 * Declares three values under one section of a NeoForge config spec: a heal radius in blocks
 * around the dead player, a flag for scaling heal by nearby players, and a percentage of max
 * health for single-player mode.
 */
package com.jalrevex.healenemymod.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModCommonConfigs {
    public final ModConfigSpec.ConfigValue<Integer> healRadius;
    public final ModConfigSpec.ConfigValue<Boolean> multiplayerMode;
    public final ModConfigSpec.ConfigValue<Integer> singleplayerHealPercentage;

    public ModCommonConfigs(ModConfigSpec.Builder builder) {
        builder.push("Sword Mod Configs");

        healRadius = builder.comment("How many blocks in each direction from the dead player should the heal affect").define("healRadius", 100);
        multiplayerMode = builder.comment("Should the heal amount depend on how many nearby players there are?").define("multiplayerMode", true);
        singleplayerHealPercentage = builder.comment("In Singleplayer Mode what percentage of maxhealth should a mob heal?").define("singleplayerHealPercentage", 100);

        // Closes the section opened by push; each push needs a matching pop.
        builder.pop();
    }
}
