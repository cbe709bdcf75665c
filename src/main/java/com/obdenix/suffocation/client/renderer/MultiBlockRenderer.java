/*
 * Block entity renderer for placed multiblocks that draws only the block entities held inside,
 * handing each one to the client's dispatcher. Each uses the same layer rule as the item renderer:
 * index i gets scale 1 - (i+1)*0.0005, centred in the block. Plain block models are not drawn
 * here.
 */
package com.obdenix.suffocation.client.renderer;

import com.obdenix.suffocation.core.MultiBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Renders multiple block entities inside a single multiblock.
 */
@OnlyIn(Dist.CLIENT)
public class MultiBlockRenderer implements BlockEntityRenderer<MultiBlockEntity> {

    /**
     * The context is not used, and the renderer keeps no state.
     */
    public MultiBlockRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(MultiBlockEntity pBlockEntity, float pPartialTick, @NotNull PoseStack pPoseStack, @NotNull MultiBufferSource pBufferSource, int packedLight, int packedOverlay) {
        for (int i = 0; i < pBlockEntity.getContainedBlocksStates().size(); i++) {
            // Indices past the end of the block entity list, and null entries, are skipped. The
            // index stays tied to the state list, so each entity gets its own layer's scale.
            if (i < pBlockEntity.getContainedBlocksEntity().size()) {
                BlockEntity blockEntity = pBlockEntity.getContainedBlocksEntity().get(i);
                if (blockEntity != null) {
                    pPoseStack.m_85836_();
                    // Shrink each layer slightly around the block centre
                    float scale = 1.0f - (i + 1) * 0.0005f;
                    // For example, i=2 gives scale 0.9985 and offset 0.00075.
                    float offset = (1.0f - scale) / 2.0f;
                    pPoseStack.m_252880_(offset, offset, offset);
                    pPoseStack.m_85841_(scale, scale, scale);
                    // The dispatcher is fetched from the client on each drawn layer.
                    BlockEntityRenderDispatcher beDispatcher = Minecraft.m_91087_().m_167982_();
                    beDispatcher.m_112267_(blockEntity, pPartialTick, pPoseStack, pBufferSource);
                    pPoseStack.m_85849_();
                }
            }
        }
    }
}
