/*
 * Carries a block position to the server, which checks the block entity there. If it is a
 * MultiBlockEntity near the sender, the server calls reverseBlocks. Encode and decode use the same
 * position calls, so the two sides stay in step.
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
 * 包反转块
 * 用于反转方块状态的网络包
 */
public record PacketReverseBlock(BlockPos pos) {

    public static void encode(PacketReverseBlock msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
    }

    public static PacketReverseBlock decode(FriendlyByteBuf buf) {
        return new PacketReverseBlock(buf.m_130135_());
    }

    public static void handle(PacketReverseBlock msg, Supplier<NetworkEvent.Context> ctx) {
        // Queued as work; a null sender means nothing is looked up or changed.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                BlockEntity blockEntity = player.m_9236_().m_7702_(msg.pos);
                if (blockEntity instanceof MultiBlockEntity mbe) {
                    // Uses the block centre, e.g. pos (0, 70, 5) gives (0.5, 70.5, 5.5);
                    // reverseBlocks runs only when the result is below 64.
                    if (player.m_20275_(msg.pos.m_123341_() + 0.5, msg.pos.m_123342_() + 0.5, msg.pos.m_123343_() + 0.5) < 64)
                        mbe.reverseBlocks();
                }
            }
        });
        // Set before the queued work runs, whatever its outcome.
        ctx.get().setPacketHandled(true);
    }
}
