/*
 * Draws a multiblock item by loading the stack's BlockEntityTag into one reused MultiBlockEntity,
 * then rendering each contained block state and its block entity as a nested layer. getInstance
 * creates a single renderer lazily, and that renderer holds one dummy entity whose contents each
 * render call overwrites. Every call therefore reloads or clears that entity before reading it.
 * Layer i is scaled down slightly about the block centre, which keeps the faces of stacked blocks
 * from lying at exactly the same place.
 */
package com.obdenix.suffocation.client.renderer;

import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.ModelData;

/**
 * Custom Item Renderer for Multi-Blocks.
 * Manually renders all inner blocks and block entities for a layered effect.
 */
@OnlyIn(Dist.CLIENT)
public class MultiBlockItemRenderer extends BlockEntityWithoutLevelRenderer {

    private static MultiBlockItemRenderer instance;
    // Create a dummy entity once to hold the data for rendering
    private final MultiBlockEntity dummyEntity = new MultiBlockEntity(BlockPos.f_121853_, BlockInit.MULTI_BLOCK.get().m_49966_());

    public static MultiBlockItemRenderer getInstance() {
        if (instance == null) {
            instance = new MultiBlockItemRenderer();
        }
        return instance;
    }

    private MultiBlockItemRenderer() {
        // Takes the client's block entity render dispatcher and entity model set, so Minecraft
        // must be initialised before getInstance is first called.
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("BlockEntityTag")) {
            // Load the data from the ItemStack's NBT.
            dummyEntity.m_142466_(tag.m_128469_("BlockEntityTag"));
        } else {
            // Without this reset, a stack with no data would draw the contents left over from the
            // previously rendered stack.
            dummyEntity.getContainedBlocksStates().clear();
            dummyEntity.getContainedBlocksEntity().clear();
        }

        // A stack with no contained states draws nothing.
        if (dummyEntity.getContainedBlocksStates().isEmpty()) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        BlockRenderDispatcher blockRenderer = mc.m_91289_();
        BlockEntityRenderDispatcher beDispatcher = mc.m_167982_();

        poseStack.m_85836_();
        for (int i = 0; i < dummyEntity.getContainedBlocksStates().size(); i++) {
            BlockState state = dummyEntity.getContainedBlocksStates().get(i);
            // The block entity list may be shorter than the state list; indices past its end are
            // treated as having no block entity.
            BlockEntity be = (i < dummyEntity.getContainedBlocksEntity().size())
                    ? dummyEntity.getContainedBlocksEntity().get(i)
                    : null;

            // Each layer is shrunk by 0.0005 per index, and offset is half the shrink so the layer
            // stays centred. For example, i=0 gives scale 0.9995 and offset 0.00025, and i=1 gives
            // 0.999 and 0.0005.
            float scale = 1.0f - (i + 1) * 0.0005f;
            float offset = (1.0f - scale) / 2.0f;

            // A per-layer push and pop resets the transform each iteration, so scales do not
            // compound across layers.
            poseStack.m_85836_();
            poseStack.m_252880_(offset, offset, offset);
            poseStack.m_85841_(scale, scale, scale);

            // Render block using RenderShape check
            if (state.m_60799_() == RenderShape.MODEL) {
                // Only states with the MODEL render shape draw a baked model here; other shapes
                // add nothing in this step.
                blockRenderer.renderSingleBlock(
                        state,
                        poseStack,
                        buffer,
                        packedLight,
                        packedOverlay,
                        ModelData.EMPTY,
                        null
                );
            }

            // Render block entity
            if (be != null) {
                // Animated block entities use the client's current partial tick.
                beDispatcher.m_112267_(be, mc.getPartialTick(), poseStack, buffer);
            }

            poseStack.m_85849_();
        }
        poseStack.m_85849_();
    }
}
