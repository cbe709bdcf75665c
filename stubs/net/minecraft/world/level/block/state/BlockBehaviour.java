/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

/** The settings a block is built from; the block hooks themselves live on Block. */
public abstract class BlockBehaviour {
    /** friction */
    protected final float f_60447_ = 0.6F;
    protected final float explosionResistance;
    protected final ToIntFunction<BlockState> lightEmission;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.explosionResistance = properties.explosionResistance;
        this.lightEmission = properties.lightEmission;
    }

    /** Builder of a block's settings; only what a job reads is kept. */
    public static class Properties {
        private float explosionResistance;
        private ToIntFunction<BlockState> lightEmission = state -> 0;

        /** of */
        public static Properties m_284310_() { return new Properties(); }

        /** strength */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        /** noOcclusion: not kept. */
        public Properties m_60988_() { return this; }

        /** A flag the stand-in does not keep. */
        public Properties m_280606_() { return this; }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }
    }
}
