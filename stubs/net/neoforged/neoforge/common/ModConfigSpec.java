package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Stand-in for NeoForge's config spec: values with a default, a comment and, for some, a range,
 * read from a TOML file through night-config.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    /**
     * Reads the file, writing it when missing. A value that is missing, of the wrong type or out of
     * range takes its default and its comment, and the file is written back.
     */
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                corrected |= value.load(config);
            }
            if (corrected) {
                config.save();
            }
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> section = new ArrayList<>();
        private String comment;

        /**
         * The comment of the next value defined.
         */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * Puts the values defined until the matching pop in a table of that name.
         */
        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            return add(new ConfigValue<>(path(key), defaultValue, comment));
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(path(key), defaultValue, comment));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(path(key), defaultValue, comment, min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        /**
         * Hands this builder to the constructor, then pairs its result with the built spec.
         */
        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> constructor) {
            T object = constructor.apply(this);
            return Pair.of(object, build());
        }

        private List<String> path(String key) {
            List<String> path = new ArrayList<>(section);
            path.add(key);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.value = defaultValue;
        }

        /**
         * The file's value once the spec is registered, the default before.
         */
        public T get() {
            return value;
        }

        boolean accepts(Object read) {
            return defaultValue.getClass().isInstance(read);
        }

        /**
         * Takes the file's value, or puts the default and its comment in its place and returns true.
         */
        @SuppressWarnings("unchecked")
        boolean load(CommentedConfig config) {
            Object read = config.get(path);
            if (accepts(read)) {
                value = (T) read;
                return false;
            }
            value = defaultValue;
            config.set(path, defaultValue);
            config.setComment(path, comment);
            return true;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean accepts(Object read) {
            return read instanceof Integer number && number >= min && number <= max;
        }
    }
}
