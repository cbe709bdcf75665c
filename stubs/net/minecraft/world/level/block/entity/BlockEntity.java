/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

/** A block's data at one position: its type, position, state and level, saved to NBT. */
public class BlockEntity {
    private final BlockEntityType<?> type;
    /** level */
    protected Level f_58857_;
    /** worldPosition */
    protected final BlockPos f_58858_;
    /** remove */
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    /** getType */
    public BlockEntityType<?> m_58903_() { return type; }

    /** getLevel */
    public Level m_58904_() { return f_58857_; }

    /** setLevel */
    public void m_142339_(Level pLevel) { this.f_58857_ = pLevel; }

    /** getBlockPos */
    public BlockPos m_58899_() { return f_58858_; }

    /** getBlockState */
    public BlockState m_58900_() { return blockState; }

    /** setBlockState */
    public void m_155250_(BlockState state) { this.blockState = state; }

    /** setChanged: tells the level this position's data changed. */
    public void m_6596_() {
        if (f_58857_ != null) f_58857_.m_151543_(f_58858_);
    }

    /** setRemoved */
    public void m_7651_() {
        this.f_58859_ = true;
        invalidateCaps();
    }

    /** clearRemoved */
    public void m_6339_() { this.f_58859_ = false; }

    /** saveAdditional: subclasses write their data. */
    protected void m_183515_(CompoundTag pTag) { }

    /** load: subclasses read their data. */
    public void m_142466_(CompoundTag pTag) { }

    /** saveWithoutMetadata: what m_183515_ writes. */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** getUpdateTag */
    public CompoundTag m_5995_() { return new CompoundTag(); }

    /** getUpdatePacket */
    public Packet m_58483_() { return null; }

    /** triggerEvent */
    public boolean m_7531_(int id, int param) { return false; }

    public void onLoad() { }

    public void onChunkUnloaded() { }

    public void requestModelDataUpdate() { }

    public ModelData getModelData() { return ModelData.EMPTY; }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }

    public void invalidateCaps() { }

    public void reviveCaps() { }

    /** Forge: loads the packet's tag when it has one. */
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) m_142466_(tag);
    }

    /** Forge: loads the update tag. */
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
}
