/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.material;

public class MapColor {
    /** NONE */
    public static final MapColor f_283808_ = new MapColor();
    /** A plain colour. */
    public static final MapColor f_283947_ = new MapColor();
}
