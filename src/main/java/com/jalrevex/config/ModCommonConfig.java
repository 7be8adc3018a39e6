/*
 * Declares the common config spec with three values read by the death-heal event: the search
 * cube's half-width, the heal mode switch, and the fixed percentage used when multiplayer mode is
 * off.
 */
package com.jalrevex.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModCommonConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue HEAL_RADIUS =
            BUILDER.comment("How many blocks in each direction from the dead player should the heal affect")
                    .defineInRange("healRadius", 100, 1, 1000);

    public static final ModConfigSpec.BooleanValue MULTIPLAYER_MODE =
            BUILDER.comment("Should the heal amount depend on how many nearby players there are?")
                    .define("multiplayerMode", true);

    public static final ModConfigSpec.IntValue SINGLEPLAYER_HEAL_PERCENTAGE =
            BUILDER.comment("In Singleplayer Mode what percentage of max health should a mob heal?")
                    .defineInRange("singleplayerHealPercentage", 100, 1, 100);

    /**
     * Static fields initialise in textual order, so every new define must sit above this build
     * call to be included in SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
