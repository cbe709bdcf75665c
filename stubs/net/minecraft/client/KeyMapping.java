/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.client;

import net.minecraft.network.chat.Component;

/** A key binding; the host presses and releases it with {@link #m_7249_}. */
public class KeyMapping {
    private final int keyCode;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** Sets the held state; going down counts one click, as a key press does. */
    public void m_7249_(boolean down) {
        if (down && !isDown) clickCount++;
        isDown = down;
    }

    public boolean m_90857_() {
        return isDown;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** The key's name: the letter for A-Z (GLFW codes 65-90), "Left Shift" for 340. */
    public Component m_90863_() {
        String key = keyCode >= 65 && keyCode <= 90 ? String.valueOf((char) keyCode)
                : keyCode == 340 ? "Left Shift" : "Key " + keyCode;
        return Component.m_237113_(key);
    }
}
