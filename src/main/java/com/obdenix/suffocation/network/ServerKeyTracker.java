package com.obdenix.suffocation.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务端按键跟踪器
 * 用于跟踪服务端的按键状态
 */
public class ServerKeyTracker {
    // 存储所有玩家的按键状态
    private static final Map<java.util.UUID, PlayerKeyState> playerKeyStates = new ConcurrentHashMap<>();

    /**
     * 玩家按键状态类
     */
    private static class PlayerKeyState {
        /**
         * All flags start false, which is also what every getter reports for a player with no
         * entry.
         */
        private boolean addKeyDown = false;
        private boolean popKeyDown = false;
        private boolean extendKeyDown = false;
        private boolean activeBlockDown = false;

        /**
         * 更新按键状态
         * 
         * @param add    是否按下添加键
         * @param pop    是否按下弹出键
         * @param extend 是否按下延伸键
         */
        public void update(boolean add, boolean pop, boolean extend, boolean activeBlockDown) {
            // Every call overwrites all four flags, so the stored state is exactly the last packet
            // received, not a merge.
            this.addKeyDown = add;
            this.popKeyDown = pop;
            this.extendKeyDown = extend;
            this.activeBlockDown = activeBlockDown;
        }

        /**
         * 获取添加键是否按下
         * 
         * @return 是否按下
         */
        public boolean isAddKeyDown() {
            return addKeyDown;
        }

        /**
         * 获取弹出键是否按下
         * 
         * @return 是否按下
         */
        public boolean isPopKeyDown() {
            return popKeyDown;
        }

        /**
         * 获取延伸键是否按下
         * 
         * @return 是否按下
         */
        public boolean isExtendKeyDown() {
            return extendKeyDown;
        }

        /**
         * 获取激活方块键是否按下
         * 
         * @return 是否按下
         */
        public boolean isActiveBlock() {
            return activeBlockDown;
        }
    }

    /**
     * 更新玩家按键状态
     * 
     * @param playerUUID    玩家的UUID
     * @param isAddKeyDown  添加键是否按下
     * @param isPopKeyDown  弹出键是否按下
     * @param isExtendKeyDown 延伸键是否按下
     */
    public static void updatePlayerKeyState(java.util.UUID playerUUID, boolean isAddKeyDown, boolean isPopKeyDown, boolean isExtendKeyDown, boolean isActiveBlock) {
        // The entry is created on the first update and kept until removePlayer; later updates
        // reuse the same object.
        playerKeyStates.computeIfAbsent(playerUUID, k -> new PlayerKeyState()).update(isAddKeyDown, isPopKeyDown, isExtendKeyDown, isActiveBlock);
    }

    /**
     * 获取玩家的添加键是否按下
     * 
     * @param playerUUID 玩家的UUID
     * @return 是否按下
     */
    public static boolean isAddKeyDown(java.util.UUID playerUUID) {
        // getOrDefault does not insert: an unknown player reads false and the map is left
        // unchanged, though a throwaway default object is built each call.
        return playerKeyStates.getOrDefault(playerUUID, new PlayerKeyState()).isAddKeyDown();
    }

    /**
     * 获取玩家的弹出键是否按下
     * 
     * @param playerUUID 玩家的UUID
     * @return 是否按下
     */
    public static boolean isPopKeyDown(java.util.UUID playerUUID) {
        return playerKeyStates.getOrDefault(playerUUID, new PlayerKeyState()).isPopKeyDown();
    }

    /**
     * 获取玩家的延伸键是否按下
     * 
     * @param playerUUID 玩家的UUID
     * @return 是否按下
     */
    public static boolean isExtendKeyDown(java.util.UUID playerUUID) {
        return playerKeyStates.getOrDefault(playerUUID, new PlayerKeyState()).isExtendKeyDown();
    }

    public static boolean isActiveBlock(java.util.UUID playerUUID) {
        return playerKeyStates.getOrDefault(playerUUID, new PlayerKeyState()).isActiveBlock();
    }


    /**
     * 移除玩家按键状态
     * 
     * @param playerUUID 玩家的UUID
     */
    public static void removePlayer(java.util.UUID playerUUID) {
        // Nothing else in this class removes entries; without this call a player's entry stays in
        // the static map.
        playerKeyStates.remove(playerUUID);
    }
}
