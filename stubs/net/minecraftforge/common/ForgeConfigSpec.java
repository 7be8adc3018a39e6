package net.minecraftforge.common;

/**
 * Stand-in for Forge's config spec, only so that the Forge-era classes compile. Nothing registers
 * it, so each value gives its default.
 */
public class ForgeConfigSpec {

    public static class Builder {

        public Builder push(String name) {
            return this;
        }

        public Builder comment(String comment) {
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            return new ConfigValue<>(defaultValue);
        }

        public Builder pop() {
            return this;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;

        ConfigValue(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public T get() {
            return defaultValue;
        }
    }
}
