/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { return false; }

    default void m_186469_(BlockPos pos, Fluid fluid, int delay) { }
}
