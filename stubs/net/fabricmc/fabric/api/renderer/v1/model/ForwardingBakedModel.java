/*
 * Stand-in for the host (Fabric API, as Continuity carries it), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

/** Wraps a model (in the field "wrapped") and answers as it does. */
public class ForwardingBakedModel implements BakedModel {
    protected final BakedModel wrapped;

    protected ForwardingBakedModel(BakedModel wrapped) {
        this.wrapped = wrapped;
    }

    @Override public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData extraData, RenderType renderType) { return wrapped.getQuads(state, side, rand, extraData, renderType); }
    @Override public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) { return wrapped.getRenderTypes(state, rand, data); }
    @Override public ItemOverrides m_7343_() { return wrapped.m_7343_(); }
    @Override public boolean m_7541_() { return wrapped.m_7541_(); }
    @Override public boolean m_7539_() { return wrapped.m_7539_(); }
    @Override public boolean m_7547_() { return wrapped.m_7547_(); }
    @Override public boolean m_7521_() { return wrapped.m_7521_(); }
    @Override public TextureAtlasSprite m_6160_() { return wrapped.m_6160_(); }
}
