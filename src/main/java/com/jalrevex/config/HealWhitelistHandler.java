/*
 * Holds the entity type IDs allowed to heal, read from healing_whitelist.json in the
 * raj_healenemymod config folder. It also reports whether that set is empty, so callers can choose
 * between whitelist and blacklist rules. loadWhitelist must be called first. It creates a default
 * file with an empty whitelisted_mobs array when none exists, then rebuilds the set from that
 * array.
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
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class HealWhitelistHandler {

    private static final Set<ResourceLocation> WHITELIST = new HashSet<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Path FILE_PATH;

    public static void loadWhitelist(Path configDir) {
        try {
            Path modConfigDir = configDir.resolve("raj_healenemymod");
            Files.createDirectories(modConfigDir);
            FILE_PATH = modConfigDir.resolve("healing_whitelist.json");

            // The default file's empty array loads as an empty set, which isEmpty then reports as
            // true.
            if (Files.notExists(FILE_PATH)) {
                createDefaultFile();
            }

            WHITELIST.clear();

            JsonObject json;
            try (BufferedReader reader = Files.newBufferedReader(FILE_PATH)) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }
            if (json.has("whitelisted_mobs") && json.get("whitelisted_mobs").isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray("whitelisted_mobs")) {
                    // A non-primitive entry, such as an object or nested array, makes getAsString
                    // throw; the outer catch then ends the load with only the IDs read before it.
                    String id = element.getAsString();
                    WHITELIST.add(ResourceLocation.parse(id));
                }
            }

            System.out.println("[HealEnemyMod] Loaded whitelist: " + WHITELIST.size());
        } catch (Exception e) {
            System.err.println("[HealEnemyMod] Failed to load whitelist: " + e.getMessage());
        }
    }

    /**
     * Unlike the blacklist version, a write failure here propagates to loadWhitelist's catch, so
     * the read step is skipped when the default cannot be written.
     */
    private static void createDefaultFile() throws Exception {
        JsonObject defaultJson = new JsonObject();
        defaultJson.addProperty("IMPORTANT", "Leave whitelisted_mobs empty to allow all mobs except blacklist. Only add IDs if you want strict whitelist mode.");
        defaultJson.addProperty("EXAMPLE", "minecraft:zombie, minecraft:skeleton, minecraft:creeper");
        defaultJson.add("whitelisted_mobs", GSON.toJsonTree(List.of()));
        Files.writeString(FILE_PATH, GSON.toJson(defaultJson));
    }

    public static boolean isWhitelisted(EntityType<?> type) {
        return WHITELIST.contains(EntityType.getKey(type));
    }
    public static boolean isEmpty() {
        return WHITELIST.isEmpty();
    }
}
