/*
 * Mod entry point: when constructed, it registers the common config spec, then loads the heal
 * blacklist and whitelist from the game's config directory.
 */
package com.jalrevex.healenemymod;

import com.jalrevex.config.HealBlacklistHandler;
import com.jalrevex.config.HealWhitelistHandler;
import com.jalrevex.config.ModCommonConfig;

import java.nio.file.Path;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;

@Mod(HealEnemyMod.MODID)
public class HealEnemyMod
{
    public static final String MODID = "raj_healenemymod";

    public HealEnemyMod(IEventBus modEventBus, ModContainer modContainer)
    {
        modContainer.registerConfig(ModConfig.Type.COMMON, ModCommonConfig.SPEC);

        // Both lists are read from this one directory.
        Path configDir = FMLPaths.CONFIGDIR.get();
        HealBlacklistHandler.loadBlacklist(configDir);
        HealWhitelistHandler.loadWhitelist(configDir);
    }
}
