/*
 * Stand-in for the host (Forge), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IClientBlockExtensions {
    default boolean addDestroyEffects(BlockState state, Level level, BlockPos pos, ParticleEngine manager) { return false; }
}
