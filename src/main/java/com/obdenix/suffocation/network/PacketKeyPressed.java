/*
 * Sends four key flags to the server, which stores them under the sending player's UUID through
 * ServerKeyTracker.updatePlayerKeyState. encode writes the flags in a fixed order, and decode
 * reads them back in that same order. Reordering either side would swap the flags.
 */
package com.obdenix.suffocation.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 按键按下网络包
 * 从客户端向服务端发送键盘按键状态信息的网络数据包
 */
public record PacketKeyPressed(boolean isAddKeyDown, boolean isPopKeyDown, boolean isExtendKeyDown, boolean isActiveBlock) {

    /**
     * 编码数据包
     * 
     * @param message 数据包
     * @param buffer  网络缓冲区
     */
    public static void encode(PacketKeyPressed message, FriendlyByteBuf buffer) {
        // Write order is add, pop, extend, active block, matching the record components.
        buffer.writeBoolean(message.isAddKeyDown);
        buffer.writeBoolean(message.isPopKeyDown);
        buffer.writeBoolean(message.isExtendKeyDown);
        buffer.writeBoolean(message.isActiveBlock);
    }

    /**
     * 解码数据包
     * 
     * @param buffer 网络缓冲区
     * @return 新的数据包实例
     */
    public static PacketKeyPressed decode(FriendlyByteBuf buffer) {
        // Arguments are evaluated left to right, so each readBoolean fills the component written
        // in the same position.
        return new PacketKeyPressed(buffer.readBoolean(), buffer.readBoolean(), buffer.readBoolean(), buffer.readBoolean());
    }

    /**
     * 处理数据包
     * 
     * @param message         数据包
     * @param contextSupplier 网络事件上下文提供者
     */
    public static void handle(PacketKeyPressed message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // 确保在服务端处理
        if (context.getSender() == null) {
            // Leaves before setPacketHandled, so a packet with no sender is never marked handled.
            return;
        }

        context.enqueueWork(() -> {
            // Overwrites all four stored flags together, creating the player's entry on the first
            // packet; getSender is called again inside the queued task.
            ServerKeyTracker.updatePlayerKeyState(context.getSender().m_20148_(), message.isAddKeyDown, message.isPopKeyDown, message.isExtendKeyDown, message.isActiveBlock);
        });
        context.setPacketHandled(true);
    }
}
