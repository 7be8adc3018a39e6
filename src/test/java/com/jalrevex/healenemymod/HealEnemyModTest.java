/*
 * Tests the heal-on-player-death mod end to end: each test writes any config or list files it
 * needs into a fresh config folder, places entities in a new level, and posts the first player's
 * death on a newly started game bus. Then it checks every entity's health. In multiplayer mode,
 * which is the default, a heal of 20 maximum health with two players in range adds 10.
 */
package com.jalrevex.healenemymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleGame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod as the game does (ExampleGame.start) and posts a player's death on the game's bus.
 * Surefire runs in target/game, so the config files are under target/game/config.
 */
class HealEnemyModTest {
    /**
     * Resolves to "config" under the working directory, the same folder the mod's container loads
     * its TOML from.
     */
    private static final Path CONFIG = FMLPaths.CONFIGDIR.get();
    private Level level;
    private Player player;

    @BeforeEach
    void freshGameDirectory() throws IOException {
        if (Files.exists(CONFIG)) {
            try (Stream<Path> files = Files.walk(CONFIG)) {
                // Reverse order deletes each file before its parent directory, since a directory
                // that is not empty cannot be deleted.
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
        level = new Level();
        // This player has 0 health and is the one whose death each test posts; like every entity,
        // it joins the level when constructed.
        player = new Player(level, new Vec3(0, 64, 0), 0, 20);
    }

    private static void write(String file, String text) throws IOException {
        Path path = CONFIG.resolve(file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, text);
    }

    /**
     * Each mob has maximum health 20 and sits on the x axis at the dead player's height, so its
     * distance from that player is x.
     */
    private LivingEntity mob(String id, double x, float health) {
        return new LivingEntity(new EntityType<>(ResourceLocation.parse(id)), level, new Vec3(x, 64, 0), health, 20);
    }

    private void playerDies() {
        // The mod starts anew on each call, so the files a test wrote beforehand are read here.
        ExampleGame.start().post(new LivingDeathEvent(player));
    }

    @Test
    void startWritesTheDefaultConfigAndLists() throws IOException {
        ExampleGame.start();
        String toml = Files.readString(CONFIG.resolve("raj_healenemymod-common.toml"));
        assertTrue(toml.contains("#How many blocks in each direction from the dead player should the heal affect\nhealRadius = 100"), toml);
        assertTrue(toml.contains("multiplayerMode = true") && toml.contains("singleplayerHealPercentage = 100"), toml);
        assertTrue(Files.exists(CONFIG.resolve("raj_healenemymod/healing_blacklist.json")));
        assertTrue(Files.readString(CONFIG.resolve("raj_healenemymod/healing_whitelist.json")).contains("\"whitelisted_mobs\": []"));
    }

    @Test
    void multiplayerHealSplitsMaxHealthAmongPlayersInRange() {
        // With this second player also in range, the zombie gets 5 + 20 / 2 = 15.
        new Player(level, new Vec3(5, 64, 5), 20, 20);
        LivingEntity zombie = mob("minecraft:zombie", 3, 5);
        playerDies();
        assertEquals(15, zombie.getHealth());
    }

    @Test
    void singleplayerHealIsThePercentageOfMaxHealth() throws IOException {
        // 25 percent of maximum health 20 is 5, so the zombie goes from 5 to 10.
        write("raj_healenemymod-common.toml", "multiplayerMode = false\nsingleplayerHealPercentage = 25\n");
        new Player(level, new Vec3(5, 64, 5), 20, 20);
        LivingEntity zombie = mob("minecraft:zombie", 3, 5);
        playerDies();
        assertEquals(10, zombie.getHealth());
    }

    @Test
    void blacklistedTypesAreNotHealed() throws IOException {
        write("raj_healenemymod/healing_blacklist.json", "{\"blacklisted_mobs\": [\"minecraft:zombie\"]}");
        LivingEntity zombie = mob("minecraft:zombie", 3, 5);
        // An id without a namespace parses as minecraft:skeleton, which the blacklist does not
        // hold, so it is healed to its maximum of 20.
        LivingEntity skeleton = mob("skeleton", 3, 5);
        playerDies();
        assertEquals(5, zombie.getHealth());
        assertEquals(20, skeleton.getHealth());
    }

    @Test
    void aWhitelistHealsOnlyItsTypesAndOverridesTheBlacklist() throws IOException {
        // Skeleton is in both lists and is still healed, while the zombie, missing from the
        // whitelist, stays at 5.
        write("raj_healenemymod/healing_blacklist.json", "{\"blacklisted_mobs\": [\"minecraft:skeleton\"]}");
        write("raj_healenemymod/healing_whitelist.json", "{\"whitelisted_mobs\": [\"minecraft:skeleton\"]}");
        LivingEntity zombie = mob("minecraft:zombie", 3, 5);
        LivingEntity skeleton = mob("minecraft:skeleton", 3, 5);
        playerDies();
        assertEquals(5, zombie.getHealth());
        assertEquals(20, skeleton.getHealth());
    }

    @Test
    void playersTamedAnimalsAndUnhurtEntitiesAreSkippedAndNoHealPassesMaxHealth() {
        Player other = new Player(level, new Vec3(1, 64, 0), 5, 20);
        EntityType<TamableAnimal> wolf = new EntityType<>(ResourceLocation.parse("minecraft:wolf"));
        TamableAnimal tame = new TamableAnimal(wolf, level, new Vec3(2, 64, 0), 5, 20, true);
        TamableAnimal wild = new TamableAnimal(wolf, level, new Vec3(2, 64, 0), 5, 20, false);
        // Health 25 is above maximum 20, so the entity counts as unhurt and keeps its value.
        LivingEntity overHealed = mob("minecraft:zombie", 3, 25);
        // Two players are in range, so it gets 15 + 10 = 25, which is capped at 20.
        LivingEntity hurt = mob("minecraft:zombie", 3, 15);
        playerDies();
        assertEquals(5, other.getHealth());
        assertEquals(5, tame.getHealth());
        assertEquals(15, wild.getHealth());
        assertEquals(25, overHealed.getHealth());
        assertEquals(20, hurt.getHealth());
    }

    @Test
    void onlyEntitiesWithinHealRadiusAreHealed() throws IOException {
        // Only the radius is given, so the other values take their defaults and the file is
        // written back with them.
        write("raj_healenemymod-common.toml", "healRadius = 10\n");
        LivingEntity near = mob("minecraft:zombie", 9, 5);
        LivingEntity far = mob("minecraft:zombie", 11, 5);
        playerDies();
        assertEquals(20, near.getHealth());
        assertEquals(5, far.getHealth());
    }

    @Test
    void aBrokenListOrAnInvalidIdIsReportedAndTheModGoesOn() throws IOException {
        write("raj_healenemymod/healing_blacklist.json", "{\"blacklisted_mobs\": [");
        // Uppercase letters and spaces fail the resource id pattern, so parsing this entry throws.
        write("raj_healenemymod/healing_whitelist.json", "{\"whitelisted_mobs\": [\"Not An Id\"]}");
        LivingEntity zombie = mob("minecraft:zombie", 3, 5);
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Captures what the mod prints to standard error; the finally block restores the old
        // stream even when posting throws.
        System.setErr(new PrintStream(captured, true));
        try {
            playerDies();
        } finally {
            System.setErr(err);
        }
        assertTrue(captured.toString().contains("Failed to load blacklist"), captured.toString());
        assertTrue(captured.toString().contains("Failed to load whitelist"), captured.toString());
        // With neither list loaded, the zombie is healed like any other mob.
        assertEquals(20, zombie.getHealth());
    }
}
