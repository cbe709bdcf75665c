/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final FluidState state = new FluidState(this);

    /** defaultFluidState */
    public final FluidState m_76145_() { return state; }

    /** getSource: the source state; falling is not kept. */
    public FluidState m_76068_(boolean falling) { return state; }

    /** getTickDelay */
    public int m_6718_(LevelReader level) { return 0; }
}
