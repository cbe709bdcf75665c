/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    /** Where the menu works; a field of exactly this type, which wrappers replace by reflection. */
    protected ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
}
