/*
 * Stand-in for the host (Embeddium/Sodium), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

/** The block being meshed; state and model are fields under those names (the mod writes them). */
public class BlockRenderContext {
    private final BlockGetter world;
    private final BlockPos pos;
    private BlockState state;
    private BakedModel model;

    public BlockRenderContext(BlockGetter world, BlockPos pos, BlockState state, BakedModel model) {
        this.world = world;
        this.pos = pos;
        this.state = state;
        this.model = model;
    }

    public BlockGetter world() {
        return world;
    }

    public BlockPos pos() {
        return pos;
    }

    public BlockState state() {
        return state;
    }

    public BakedModel model() {
        return model;
    }
}
