/*
 * Checks that the multi block's Cold Sweat block temperature, registered when the mod loaded, adds
 * up the temperatures registered for its contents. temperature takes the first registered
 * BlockTemp for the state at POS and asks it with no entity and a distance of 2. orElseThrow fails
 * the test if nothing matched.
 */
package com.obdenix.suffocation.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.momosoftworks.coldsweat.api.registry.BlockTempRegistry;
import com.momosoftworks.coldsweat.api.temperature.block_temp.BlockTemp;
import com.obdenix.suffocation.TestHost;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Job 19: Cold Sweat's block temperature of a multi block (registered when the mod loaded). */
class ColdSweatTest {
    static final BlockPos POS = BlockPos.f_121853_;

    /** A block's temperature as another mod registers it; read through a level not showing the block, it is 100. */
    static BlockTemp temp(Block block, double value) {
        return new BlockTemp(block) {
            @Override
            public double getTemperature(Level level, LivingEntity entity, BlockState state, BlockPos pos, double distance) {
                // The 100 fallback makes a wrong sum obvious if a content's BlockTemp is asked
                // through a level that still shows the multi block.
                return level.m_8055_(pos).m_60734_() == block ? value : 100;
            }
        };
    }

    static {
        BlockTempRegistry.register(temp(TestHost.PLAIN, 1.5));
        BlockTempRegistry.register(temp(TestHost.TOGGLE, -4));
    }

    static double temperature(Level level) {
        BlockState state = level.m_8055_(POS);
        return BlockTempRegistry.getFirstBlockTempFor(state, level, POS).orElseThrow().getTemperature(level, null, state, POS, 2);
    }

    @Test
    void multiBlockTemperatureIsSumOfContents() {
        ServerLevel level = new ServerLevel();
        TestHost.stack(level, POS, TestHost.PLAIN.m_49966_(), TestHost.BOX.m_49966_(), TestHost.TOGGLE.m_49966_());
        // 1.5 from PLAIN plus -4 from TOGGLE; BOX has no registration and adds nothing.
        assertEquals(-2.5, temperature(level));
    }

    @Test
    void emptyMultiBlockIsZero() {
        ServerLevel level = new ServerLevel();
        TestHost.stack(level, POS);
        assertEquals(0, temperature(level));
    }
}
