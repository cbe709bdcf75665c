/*
 * Defines four key mappings and, at the end of each client tick, reports key state to the server
 * and turns cycle and reverse presses into packets. The Ctrl state, the extend key and the active
 * key are sent together in one PacketKeyPressed, only when any of them changed since the last
 * send. Ctrl fills both the add slot and the pop slot. Cycle and reverse presses are drained one
 * at a time, and each is sent only when f_91077_ is a block hit on a multi block. The active key
 * is also copied into CommonKeyTracker every tick.
 */
package com.obdenix.suffocation.client;

import com.obdenix.suffocation.Suffocation;
import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.core.CommonKeyTracker;
import com.obdenix.suffocation.network.PacketCycleBlock;
import com.obdenix.suffocation.network.PacketKeyPressed;
import com.obdenix.suffocation.network.PacketReverseBlock;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;

/**
 * The mod's key mappings, and the client tick that sends their state to the server. Add and pop
 * both ride on Ctrl, as the Jade hints tell.
 */
@OnlyIn(Dist.CLIENT)
public class KeyBindings {
    public static final String CATEGORY = "key.categories.suffocation";

    // GLFW key codes: C, R, G and left Shift.
    public static final KeyMapping CYCLE_BLOCK_KEY = new KeyMapping("key.suffocation.cycle_block", 67, CATEGORY);
    public static final KeyMapping REVERSE_BLOCK_KEY = new KeyMapping("key.suffocation.reverse_block", 82, CATEGORY);
    public static final KeyMapping EXTEND_BLOCK_KEY = new KeyMapping("key.suffocation.extend_block", 71, CATEGORY);
    public static final KeyMapping ACTIVE_BLOCK_KEY = new KeyMapping("key.suffocation.active_block", 340, CATEGORY);

    /**
     * The values last sent. New readings are compared with these, so a packet goes out only when a
     * value changes.
     */
    private static boolean lastControl, lastExtend, lastActive;

    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Runs only in the END phase and only while minecraft.f_91074_ is set.
        if (event.phase != TickEvent.Phase.END || minecraft.f_91074_ == null) return;

        boolean control = Screen.m_96637_();
        boolean extend = EXTEND_BLOCK_KEY.m_90857_();
        boolean active = ACTIVE_BLOCK_KEY.m_90857_();
        // Written every tick rather than only on change, so the local copy never lags behind the
        // key.
        CommonKeyTracker.clientActiveBlockDown = active;
        if (control != lastControl || extend != lastExtend || active != lastActive) {
            lastControl = control;
            lastExtend = extend;
            lastActive = active;
            // The same control value fills both the add and pop slots. On the server, Suffocation
            // tells them apart by the held item: a BlockItem for add, m_41619_ for pop.
            Suffocation.NETWORK.sendToServer(new PacketKeyPressed(control, control, extend, active));
        }

        // The loop runs until m_90859_ returns false, so each press counted this tick sends its
        // own packet; two presses give two packets.
        while (CYCLE_BLOCK_KEY.m_90859_()) {
            BlockPos pos = targetedMultiBlock(minecraft);
            if (pos != null) Suffocation.NETWORK.sendToServer(new PacketCycleBlock(pos));
        }
        while (REVERSE_BLOCK_KEY.m_90859_()) {
            BlockPos pos = targetedMultiBlock(minecraft);
            if (pos != null) Suffocation.NETWORK.sendToServer(new PacketReverseBlock(pos));
        }
    }

    /**
     * Returns the hit position only when the client level holds MULTI_BLOCK there. A null result
     * means the press is dropped.
     */
    private static BlockPos targetedMultiBlock(Minecraft minecraft) {
        if (minecraft.f_91077_ instanceof BlockHitResult hit && minecraft.f_91073_ != null
                && minecraft.f_91073_.m_8055_(hit.m_82425_()).m_60713_(BlockInit.MULTI_BLOCK.get())) {
            return hit.m_82425_();
        }
        return null;
    }
}
