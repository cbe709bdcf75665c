/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.client.particle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ParticleEngine {
    public void m_107355_(BlockPos pos, BlockState state) { }
}
