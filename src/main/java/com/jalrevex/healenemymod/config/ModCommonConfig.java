/*
 * Builds a Forge common config spec in a static initializer with three entries (heal radius, a
 * multiplayer toggle and a singleplayer heal percentage) that other code reads through these
 * static fields.
 */
package com.jalrevex.healenemymod.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModCommonConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> HEAL_RADIUS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> MULTIPLAYER_MODE;
    public static final ForgeConfigSpec.ConfigValue<Integer> SINGLEPLAYER_HEAL_PERCENTAGE;

    static {
        // Groups the three entries under one section, which the pop below must close before build
        // is called.
        BUILDER.push("Configs for Sword Mod");

        HEAL_RADIUS = BUILDER.comment("How many blocks in each direction from the dead player should the heal affect").define("Heal Radius",100);
        MULTIPLAYER_MODE = BUILDER.comment("Should the heal amount depend on how many nearby players there are?(Heal percentage is deadplayer/nearbyPlayers)").define("Multiplayer", true);
        SINGLEPLAYER_HEAL_PERCENTAGE = BUILDER.comment("In Singleplayer Mode(this config not the gamemode) what percentage of maxhealth should a mob heal?").define("Singleplayer Heal Percentage",100);
        BUILDER.pop();
        // Built only after all defines and the pop, so the spec includes every entry above.
        SPEC = BUILDER.build();
    }
}
