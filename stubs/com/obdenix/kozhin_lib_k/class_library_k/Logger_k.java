/*
 * Stand-in for the host (the kozhin_lib_k library), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package com.obdenix.kozhin_lib_k.class_library_k;

import net.minecraft.ChatFormatting;

/** Prints "[modid] message" to stdout: info always, debug only while {@link #debug} is set. */
public class Logger_k {
    public static boolean debug;
    private final String modId;

    public Logger_k(String modId) {
        this.modId = modId;
    }

    public void SendToLoggerDebug(String message, ChatFormatting color) {
        if (debug) SendToLoggerInfo(message, color);
    }

    public void SendToLoggerInfo(String message, ChatFormatting color) {
        System.out.println("[" + modId + "] " + message);
    }
}
