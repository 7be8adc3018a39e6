package net.neoforged.fml;

import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Stand-in for NeoForge's loader: the container of one mod, known by its id.
 */
public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    /**
     * Loads the spec from CONFIGDIR/&lt;modid&gt;-&lt;type&gt;.toml, for example raj_healenemymod-common.toml.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(FMLPaths.CONFIGDIR.get().resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
