/*
 * Builds the common config once, when this class loads, exposing the value holder and its spec as
 * shared constants.
 */
package com.jalrevex.healenemymod.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfig {

    public static final ModCommonConfigs CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;

    static {
        Pair<ModCommonConfigs, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(ModCommonConfigs::new);
        CONFIG = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }
}
