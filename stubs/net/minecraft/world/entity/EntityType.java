package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's entity type: a type known by its id.
 */
public class EntityType<T extends LivingEntity> {
    private final ResourceLocation key;

    public EntityType(ResourceLocation key) {
        this.key = key;
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        return type.key;
    }
}
