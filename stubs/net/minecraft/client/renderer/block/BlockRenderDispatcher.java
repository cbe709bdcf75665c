/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/** Models per state (filled by the host or a test), and the states drawn one by one. */
public class BlockRenderDispatcher {
    public final Map<BlockState, BakedModel> models = new HashMap<>();
    public final List<BlockState> rendered = new ArrayList<>();
    /** The model of a state nobody gave one: no quads, no sprite. */
    public BakedModel missingModel = new BakedModel() {
        @Override public ItemOverrides m_7343_() { return ItemOverrides.f_111734_; }
        @Override public boolean m_7541_() { return false; }
        @Override public boolean m_7539_() { return false; }
        @Override public boolean m_7547_() { return false; }
        @Override public boolean m_7521_() { return false; }
        @Override public TextureAtlasSprite m_6160_() { return null; }
    };

    public BakedModel m_110910_(BlockState state) {
        return models.getOrDefault(state, missingModel);
    }

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, ModelData modelData, RenderType renderType) {
        rendered.add(state);
    }
}
