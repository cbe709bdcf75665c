/*
 * Stand-in for the host (Embeddium/Sodium), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package me.jellysquid.mods.sodium.client.render.chunk.compile;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.world.level.block.state.BlockState;

/** The meshed output: each state meshed, and its quads. */
public class ChunkBuildBuffers {
    public final List<BlockState> states = new ArrayList<>();
    public final List<BakedQuad> quads = new ArrayList<>();
}
