/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11757_ = new SoundEvent();
    public static final SoundEvent f_144074_ = new SoundEvent();
}
