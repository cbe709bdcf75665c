/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.client.gui.screens;

public class Screen {
    /** Whether Ctrl is held; set by the host. */
    public static boolean controlDown;

    public static boolean m_96637_() {
        return controlDown;
    }
}
