/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA, GOLD, GRAY, DARK_GRAY, LIGHT_PURPLE, RED, YELLOW, WHITE, UNDERLINE, ITALIC
}
