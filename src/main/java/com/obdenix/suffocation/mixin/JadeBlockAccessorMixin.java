/*
 * Redirects Jade's block accessor so tooltips for a multi block describe the contained block the
 * player targets, or the active one while the active-block state is held. Each of the three
 * injections looks up the object at the accessor's position through m_7702_, chooses a target the
 * same way, and returns that target's state, entity or block from the head of the getter; when any
 * link is missing the original getter runs unchanged.
 */
package com.obdenix.suffocation.mixin;

import com.obdenix.suffocation.core.CommonKeyTracker;
import com.obdenix.suffocation.core.MultiBlockEntity;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import snownee.jade.api.AccessorImpl;
import snownee.jade.api.BlockAccessor;

@Mixin(targets = "snownee.jade.impl.BlockAccessorImpl", remap = false)
public abstract class JadeBlockAccessorMixin extends AccessorImpl<BlockHitResult> implements BlockAccessor {

    /**
     * Exists only to satisfy the superclass constructor; mixin classes are not constructed
     * themselves, their members are merged into the target class.
     */
    public JadeBlockAccessorMixin(Level level, Player player, CompoundTag serverData, Supplier<BlockHitResult> hit, boolean serverConnected, boolean showDetails) {
        super(level, player, serverData, hit, serverConnected, showDetails);
    }

    @Inject(method = "getBlockState", at = @At("HEAD"), cancellable = true)
    private void suffocation$overrideJadeState(CallbackInfoReturnable<BlockState> cir) {
        BlockEntity realBe = this.getLevel().m_7702_(this.getPosition());

        if (realBe instanceof MultiBlockEntity mbe && this.getPlayer() != null) {
            boolean forceActive = CommonKeyTracker.isActiveBlockDown(this.getPlayer());
            MultiBlockEntity.InteractionTarget target = forceActive ? mbe.getActiveTarget(null) : mbe.getTarget(this.getPlayer());

            // A null target or target state lets Jade report the multi block itself.
            if (target != null && target.state() != null) {
                cir.setReturnValue(target.state());
            }
        }
    }

    @Inject(method = "getBlockEntity", at = @At("HEAD"), cancellable = true)
    private void suffocation$overrideJadeBE(CallbackInfoReturnable<BlockEntity> cir) {
        BlockEntity realBe = this.getLevel().m_7702_(this.getPosition());

        if (realBe instanceof MultiBlockEntity mbe && this.getPlayer() != null) {
            boolean forceActive = CommonKeyTracker.isActiveBlockDown(this.getPlayer());
            MultiBlockEntity.InteractionTarget target = forceActive ? mbe.getActiveTarget(null) : mbe.getTarget(this.getPlayer());

            // A target without a block entity falls through to the real block entity at the
            // position.
            if (target != null && target.entity() != null) {
                cir.setReturnValue(target.entity());
            }
        }
    }

    @Inject(method = "getBlock", at = @At("HEAD"), cancellable = true)
    private void suffocation$overrideJadeBlock(CallbackInfoReturnable<Block> cir) {
        BlockEntity realBe = this.getLevel().m_7702_(this.getPosition());

        if (realBe instanceof MultiBlockEntity mbe && this.getPlayer() != null) {
            boolean forceActive = CommonKeyTracker.isActiveBlockDown(this.getPlayer());

            MultiBlockEntity.InteractionTarget target = forceActive ? mbe.getActiveTarget(null) : mbe.getTarget(this.getPlayer());

            if (target != null && target.state() != null) {
                // The block is taken from the target's state via m_60734_, matching the state
                // returned by the getBlockState override.
                cir.setReturnValue(target.state().m_60734_());
            }
        }
    }
}
