/*
 * Keeps a set of entity type IDs excluded from healing, read from healing_blacklist.json in the
 * raj_healenemymod config folder. loadBlacklist must run before isBlacklisted gives useful
 * answers. It creates the folder and a default file when they are missing, then refills the set
 * from the file's blacklisted_mobs array. The default file holds only two text notes and no array,
 * so a fresh install loads an empty set.
 */
package com.jalrevex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class HealBlacklistHandler {

    private static final Set<ResourceLocation> BLACKLIST = new HashSet<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Assigned on each load; createDefaultFile writes to whatever path this holds, so it must be
     * set before that call.
     */
    private static Path FILE_PATH;

    public static void loadBlacklist(Path configDir) {
        try {
            Path modConfigDir = configDir.resolve("raj_healenemymod");
            Files.createDirectories(modConfigDir);
            FILE_PATH = modConfigDir.resolve("healing_blacklist.json");

            if (Files.notExists(FILE_PATH)) {
                createDefaultFile();
            }

            // Cleared before reading so a reload replaces the old entries rather than merging with
            // them; if parsing then throws, the catch below leaves only the entries added before
            // the failure.
            BLACKLIST.clear();

            JsonObject json;
            try (BufferedReader reader = Files.newBufferedReader(FILE_PATH)) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }
            // A missing key or a non-array value is skipped without a message, leaving the set
            // empty.
            if (json.has("blacklisted_mobs") && json.get("blacklisted_mobs").isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray("blacklisted_mobs")) {
                    String id = element.getAsString();
                    BLACKLIST.add(ResourceLocation.parse(id));
                }
            }

            System.out.println("[HealEnemyMod] Loaded blacklist: " + BLACKLIST.size());
        } catch (Exception e) {
            System.err.println("[HealEnemyMod] Failed to load blacklist: " + e.getMessage());
        }
    }

    private static void createDefaultFile() {
        JsonObject defaultJson = new JsonObject();
        defaultJson.addProperty("IMPORTANT", "Mobs listed here will NOT be affected by healing.");
        defaultJson.addProperty("EXAMPLE", "minecraft:ender_dragon, minecraft:wither, minecraft:warden");
        try {
            Files.writeString(FILE_PATH, GSON.toJson(defaultJson));
        } catch (Exception e) {
            System.err.println("[HealEnemyMod] Failed to create blacklist file: " + e.getMessage());
        }
    }

    public static boolean isBlacklisted(EntityType<?> type) {
        return BLACKLIST.contains(EntityType.getKey(type));
    }
}
