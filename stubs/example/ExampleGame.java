package example;

import com.jalrevex.event.ModEvent;
import com.jalrevex.healenemymod.HealEnemyMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * Stand-in for the game and its loader at start: constructs the mod, registers its subscriber on the
 * game's event bus, builds a level from the arguments and posts the first player's death. The
 * working directory is the game directory.
 */
public final class ExampleGame {
    private static final String USAGE = "usage: ExampleGame id,x,y,z,health,maxHealth[,tame|wild] ..."
            + " (id 'player' makes a player; one player at least, the first one dies)";

    public static void main(String[] args) {
        Level level = new Level();
        List<LivingEntity> entities = new ArrayList<>();
        try {
            for (String arg : args) {
                entities.add(entity(level, arg.split(",")));
            }
        } catch (RuntimeException e) {
            usage();
        }
        Player dead = (Player) entities.stream().filter(e -> e instanceof Player).findFirst().orElse(null);
        if (dead == null) {
            usage();
        }
        List<Float> before = entities.stream().map(LivingEntity::getHealth).toList();
        start().post(new LivingDeathEvent(dead));
        for (int i = 0; i < entities.size(); i++) {
            LivingEntity entity = entities.get(i);
            System.out.println(EntityType.getKey(entity.getType()) + " " + before.get(i) + " -> " + entity.getHealth());
        }
    }

    private static void usage() {
        System.err.println(USAGE);
        System.exit(2);
    }

    /**
     * The loader's part: constructs the mod and registers its subscriber; returns the game's bus.
     */
    public static IEventBus start() {
        // The game brings a logging backend for the bus; here log4j's simple one stands in for it.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(HealEnemyMod.MODID);
        new HealEnemyMod(modBus, container);
        EventBusSubscriber subscriber = ModEvent.class.getAnnotation(EventBusSubscriber.class);
        if (subscriber != null && subscriber.modid().equals(container.getModId())) {
            gameBus.register(ModEvent.class);
        }
        return gameBus;
    }

    /**
     * One argument, id,x,y,z,health,maxHealth[,tame|wild]; throws when it is malformed.
     */
    private static LivingEntity entity(Level level, String[] fields) {
        if (fields.length < 6 || fields.length > 7) {
            throw new IllegalArgumentException();
        }
        Vec3 position = new Vec3(Double.parseDouble(fields[1]), Double.parseDouble(fields[2]), Double.parseDouble(fields[3]));
        float health = Float.parseFloat(fields[4]);
        float maxHealth = Float.parseFloat(fields[5]);
        if (fields[0].equals("player") && fields.length == 6) {
            return new Player(level, position, health, maxHealth);
        }
        EntityType<LivingEntity> type = new EntityType<>(ResourceLocation.parse(fields[0]));
        if (fields.length == 6) {
            return new LivingEntity(type, level, position, health, maxHealth);
        }
        if (!fields[6].equals("tame") && !fields[6].equals("wild")) {
            throw new IllegalArgumentException();
        }
        return new TamableAnimal(type, level, position, health, maxHealth, fields[6].equals("tame"));
    }
}
