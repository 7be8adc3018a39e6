package net.minecraft.resources;

/**
 * Stand-in for the game's resource id, "namespace:path": only what this mod calls.
 */
public record ResourceLocation(String namespace, String path) {

    public ResourceLocation {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            throw new IllegalArgumentException("Invalid resource id: " + namespace + ":" + path);
        }
    }

    /**
     * An id without a namespace gets "minecraft"; an invalid id throws.
     */
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id)
                : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
