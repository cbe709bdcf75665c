/*
 * Stand-in for the host (Forge), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraftforge.client.extensions;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

public interface IForgeBakedModel {
    default List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData extraData, RenderType renderType) { return List.of(); }

    /** Solid only, unless a model says otherwise. */
    default ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) { return ChunkRenderTypeSet.of(RenderType.m_110451_()); }

    default TextureAtlasSprite getParticleIcon(ModelData extraData) { return ((BakedModel) this).m_6160_(); }
}
