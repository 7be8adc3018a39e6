package net.minecraft.world.phys;

/**
 * Stand-in for the game's 3D vector.
 */
public record Vec3(double x, double y, double z) {

    public double distanceToSqr(Vec3 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
