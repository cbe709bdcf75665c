/*
 * Carries a block position to the server, where the handler looks up the block entity at that
 * position. If it is a MultiBlockEntity near enough to the sending player, the handler calls
 * cycleActiveIndex on it.
 */
package com.obdenix.suffocation.network;

import com.obdenix.suffocation.core.MultiBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * 包循环块
 * 用于循环方块状态的网络包
 */
public record PacketCycleBlock(BlockPos pos) {

    public static void encode(PacketCycleBlock msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
    }

    public static PacketCycleBlock decode(FriendlyByteBuf buf) {
        // Builds the record from the buffer; this read must match what encode writes, or the
        // position will not survive the trip.
        return new PacketCycleBlock(buf.m_130135_());
    }

    public static void handle(PacketCycleBlock msg, Supplier<NetworkEvent.Context> ctx) {
        // The lookup and change run as queued work, not inline in the handler; a null sender skips
        // everything.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                BlockEntity blockEntity = player.m_9236_().m_7702_(msg.pos);
                if (blockEntity instanceof MultiBlockEntity mbe) {
                    // Measures from the block centre, e.g. pos (10, 64, -3) gives (10.5, 64.5,
                    // -2.5); the cycle runs only when the call returns less than 64.
                    if (player.m_20275_(msg.pos.m_123341_() + 0.5, msg.pos.m_123342_() + 0.5, msg.pos.m_123343_() + 0.5) < 64)
                        mbe.cycleActiveIndex();
                }
            }
        });
        // Marked handled at once, even when the queued work later does nothing.
        ctx.get().setPacketHandled(true);
    }
}
