/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.nbt;

public interface Tag {
    /** getId: 1 byte, 3 int, 8 string, 9 list, 10 compound */
    byte m_7060_();

    /** copy */
    Tag m_6426_();
}
