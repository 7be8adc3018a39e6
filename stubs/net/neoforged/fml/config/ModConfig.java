package net.neoforged.fml.config;

/**
 * Stand-in for NeoForge's loader: the kinds of mod config.
 */
public class ModConfig {

    public enum Type {
        COMMON
    }
}
