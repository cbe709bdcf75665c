/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.impl;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import snownee.jade.api.AccessorImpl;
import snownee.jade.api.BlockAccessor;

/**
 * Passes the hit result to its parent as a supplier; getBlock reads the stored state, and
 * getPosition reads the hit's block position.
 */
public class BlockAccessorImpl extends AccessorImpl<BlockHitResult> implements BlockAccessor {
    private final BlockState blockState;
    private final BlockEntity blockEntity;

    public BlockAccessorImpl(BlockState blockState, BlockEntity blockEntity, Level level, Player player, CompoundTag serverData, BlockHitResult hit, boolean serverConnected, boolean showDetails) {
        super(level, player, serverData, () -> hit, serverConnected, showDetails);
        this.blockState = blockState;
        this.blockEntity = blockEntity;
    }

    @Override
    public Block getBlock() {
        return getBlockState().m_60734_();
    }

    @Override
    public BlockState getBlockState() {
        return blockState;
    }

    @Override
    public BlockEntity getBlockEntity() {
        return blockEntity;
    }

    @Override
    public BlockPos getPosition() {
        return getHitResult().m_82425_();
    }
}
