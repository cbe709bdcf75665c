/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.lighting.LevelLightEngine;

public class ChunkSource {
    private final LevelLightEngine lightEngine = new LevelLightEngine();

    public LevelLightEngine m_7827_() { return lightEngine; }
}
