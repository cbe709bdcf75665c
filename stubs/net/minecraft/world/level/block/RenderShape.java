/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.block;

public enum RenderShape {
    ENTITYBLOCK_ANIMATED,
    MODEL
}
