/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Records the block entities it is asked to draw, and the pose each is drawn with. */
public class BlockEntityRenderDispatcher {
    public final List<BlockEntity> rendered = new ArrayList<>();
    public final List<float[]> poses = new ArrayList<>();

    public <E extends BlockEntity> void m_112267_(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        rendered.add(blockEntity);
        poses.add(poseStack.pose());
    }
}
