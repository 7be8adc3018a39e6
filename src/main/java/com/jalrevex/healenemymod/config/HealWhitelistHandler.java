/*
 * Loads an optional JSON list of entity IDs into a static set and answers whether a given entity
 * type is listed, with the same steps as the blacklist loader. A missing file is replaced by one
 * holding an explanatory note and an empty list. usingWhitelist lets callers tell an empty list
 * apart from a populated one.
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

public class HealWhitelistHandler {

    /**
     * Filled only by loadBlacklist; read by isWhitelisted and usingWhitelist.
     */
    private static final Set<ResourceLocation> WHITELIST = new HashSet<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Loads the whitelist config from the given config directory, creating a default file if none exists.
     */
    public static void loadBlacklist(Path configDir) {
        try {
            Path dir = configDir.resolve("raj_healenemymod");
            Files.createDirectories(dir);

            Path whitelistFile = dir.resolve("healing_whitelist.json");

            if (Files.notExists(whitelistFile)) {
                JsonObject defaultJson = new JsonObject();

                // The loader never reads this key, so the note can stay in the file without
                // affecting parsing.
                defaultJson.addProperty("IMPORTANT", "Leave whitelisted_mobs empty if you want most mobs to heal. Only add mob IDs here if you want to restrict healing to specific mobs.");

                defaultJson.add("whitelisted_mobs", GSON.toJsonTree(List.of()));

                Files.writeString(whitelistFile, GSON.toJson(defaultJson));
            }

            JsonObject json;
            try (FileReader reader = new FileReader(whitelistFile.toFile())) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }

            // Throws if the key is missing or an element is not a string; the catch then logs it,
            // and IDs added before the bad element stay loaded.
            for (JsonElement element : json.getAsJsonArray("whitelisted_mobs")) {
                String id = element.getAsString();
                WHITELIST.add(ResourceLocation.parse(id));
            }

            System.out.println("[HealEnemyMod] Loaded " + WHITELIST.size() + " whitelist entries.");
        } catch (Exception e) {
            System.err.println("[HealEnemyMod] Failed to load healing_whitelist.json: " + e.getMessage());
        }
    }

    /**
     * Returns true if the entity type is whitelisted.
     */
    public static boolean isWhitelisted(EntityType<?> type) {
        return WHITELIST.contains(EntityType.getKey(type));
    }

    /**
     * True only once at least one ID has parsed; stays false if loading failed before any entry
     * was added.
     */
    public static boolean usingWhitelist() {
        return !WHITELIST.isEmpty();
    }
}
