/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    /** The entity's level: the first Level-typed field, which LevelSwapper writes. */
    private Level f_19853_;
    private final UUID f_19820_ = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    protected float eyeHeight;

    public Entity(Level level) {
        this.f_19853_ = level;
    }

    public Level m_9236_() { return f_19853_; }

    public UUID m_20148_() { return f_19820_; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /** getOnPos: the block under the entity's feet. */
    public BlockPos m_20097_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 1.0E-5), (int) Math.floor(z)); }

    public Vec3 m_20299_(float partialTick) { return new Vec3(x, y + eyeHeight, z); }

    /** Unit look vector from the pitch (xRot) and yaw (yRot) in degrees. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** No passengers in the stand-in: just this entity. */
    public Stream<Entity> m_146897_() { return Stream.of(this); }

    public enum RemovalReason { }
}
