/*
 * Reads a JSON list of entity IDs from a config subfolder into a static set, first writing a file
 * with an empty list when none exists. It then answers membership queries by an entity type's
 * registry key. Until loadBlacklist runs, isBlacklisted returns false for every type. Any failure
 * while loading is caught and printed, so the method never throws.
 */
package com.jalrevex.healenemymod.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class HealBlacklistHandler {

    /**
     * Written only by loadBlacklist and read by isBlacklisted; duplicate IDs in the file collapse
     * into one entry.
     */
    private static final Set<ResourceLocation> BLACKLIST = new HashSet<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Loads the blacklist config from the given config directory, creating a default file if none exists.
     */
    public static void loadBlacklist(Path configDir) {
        try {
            Path dir = configDir.resolve("raj_healenemymod");
            Files.createDirectories(dir);

            Path blacklistFile = dir.resolve("healing_blacklist.json");

            if (Files.notExists(blacklistFile)) {
                JsonObject defaultJson = new JsonObject();
                defaultJson.add("blacklisted_mobs", GSON.toJsonTree(List.of()));

                Files.writeString(blacklistFile, GSON.toJson(defaultJson));
            }

            JsonObject json;
            try (FileReader reader = new FileReader(blacklistFile.toFile())) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }

            // Throws if the key is missing or an element is not a string; the catch then logs it,
            // and IDs added before the bad element stay loaded. An ID without a namespace, such as
            // zombie, parses as minecraft:zombie.
            for (JsonElement element : json.getAsJsonArray("blacklisted_mobs")) {
                String id = element.getAsString();
                BLACKLIST.add(ResourceLocation.parse(id));
            }

            System.out.println("[HealEnemyMod] Loaded " + BLACKLIST.size() + " blacklist entries.");
        } catch (Exception e) {
            System.err.println("[HealEnemyMod] Failed to load healing_blacklist.json: " + e.getMessage());
        }
    }

    /**
     * Returns true if the entity type is blacklisted.
     */
    public static boolean isBlacklisted(EntityType<?> type) {
        return BLACKLIST.contains(EntityType.getKey(type));
    }
}
