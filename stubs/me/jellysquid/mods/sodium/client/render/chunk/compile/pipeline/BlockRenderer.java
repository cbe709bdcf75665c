/*
 * Stand-in for the host (Embeddium/Sodium), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline;

import me.jellysquid.mods.sodium.client.render.chunk.compile.ChunkBuildBuffers;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.model.data.ModelData;

public class BlockRenderer {
    private final RandomSource random;

    public BlockRenderer(RandomSource random) {
        this.random = random;
    }

    /** Meshes the context's model: its quads for every side and no side go into the buffers. */
    public void renderModel(BlockRenderContext ctx, ChunkBuildBuffers buffers) {
        buffers.states.add(ctx.state());
        for (Direction side : SIDES) {
            buffers.quads.addAll(ctx.model().getQuads(ctx.state(), side, random, ModelData.EMPTY, null));
        }
    }

    private static final Direction[] SIDES = {null, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
}
