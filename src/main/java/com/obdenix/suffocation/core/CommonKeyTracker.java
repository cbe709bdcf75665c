/*
 * Reports whether a player has the active-block state, false for null; when the level's f_46443_
 * is set the shared clientActiveBlockDown flag answers, otherwise ServerKeyTracker keyed by
 * m_20148_.
 */
package com.obdenix.suffocation.core;

import com.obdenix.suffocation.network.ServerKeyTracker;

import net.minecraft.world.entity.player.Player;

public class CommonKeyTracker {
    public static boolean clientActiveBlockDown = false;

    public static boolean isActiveBlockDown(Player player) {
        if (player == null) {
            return false;
        }
        if (player.m_9236_().f_46443_) {
            return clientActiveBlockDown;
        } else {
            return ServerKeyTracker.isActiveBlock(player.m_20148_());
        }
    }
}
