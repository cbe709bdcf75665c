/*
 * Makes Sodium's world slice report the contained state at a multi-block's active index instead of
 * the multi-block itself, so callers reading states through the slice see the inner block. The
 * check runs after the original lookup. It changes only states where m_60713_ matches
 * BlockInit.MULTI_BLOCK and whose block entity at the same coordinates is a MultiBlockEntity.
 */
package com.obdenix.suffocation.mixin;

import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.core.MultiBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "me.jellysquid.mods.sodium.client.world.WorldSlice", remap = false)
public abstract class MixinWorldSlice {

    /**
     * The slice's own block-entity lookup, called with the same coordinates as the state query.
     */
    @Shadow
    public abstract BlockEntity getBlockEntity(int x, int y, int z);

    @Inject(
            method = "getBlockState",
            at = @At("RETURN"),
            cancellable = true
    )
    private void suffocation$unwrapMultiBlockForCTM(int x, int y, int z, CallbackInfoReturnable<BlockState> cir) {
        BlockState state = cir.getReturnValue();

        if (state != null && state.m_60713_(BlockInit.MULTI_BLOCK.get())) {

            BlockEntity be = this.getBlockEntity(x, y, z);

            if (be instanceof MultiBlockEntity mbe) {

                // Multi-blocks with an entity model, and phantom ones, keep reporting the
                // multi-block state.
                if (mbe.containsEntityModel() || mbe.isPhantom()) {
                    return;
                }

                try {
                    // An active index outside the list leaves the original return value unchanged.
                    cir.setReturnValue(mbe.getContainedBlocksStates().get(mbe.getActiveIndex()));
                } catch (IndexOutOfBoundsException ignored) {}
            }
        }
    }
}
