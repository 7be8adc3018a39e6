package net.minecraft.world.phys;

/**
 * Stand-in for the game's axis-aligned box.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {

    /**
     * The box between two corners.
     */
    public AABB(Vec3 a, Vec3 b) {
        this(Math.min(a.x(), b.x()), Math.min(a.y(), b.y()), Math.min(a.z(), b.z()),
                Math.max(a.x(), b.x()), Math.max(a.y(), b.y()), Math.max(a.z(), b.z()));
    }

    /**
     * Grows the box by the amount on every side of every axis.
     */
    public AABB inflate(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public AABB m_82400_(double amount) {
        return inflate(amount);
    }

    /**
     * Whether the point lies inside the box, its faces included.
     */
    public boolean contains(Vec3 point) {
        return point.x() >= minX && point.x() <= maxX && point.y() >= minY && point.y() <= maxY
                && point.z() >= minZ && point.z() <= maxZ;
    }
}
