/*
 * Stand-in for the host (Apotheosis), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package dev.shadowsoffire.apotheosis.ench.table;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Enchanting stats per block; a block with none registered has all stats zero. */
public class EnchantingStatRegistry {
    public static final Map<Block, Stats> STATS = new HashMap<>();
    private static final Stats NONE = new Stats(0, 0, 0, 0, 0, 0);

    public record Stats(float maxEterna, float eterna, float quanta, float arcana, float rectification, int clues) {
    }

    private static Stats stats(BlockState state) {
        return STATS.getOrDefault(state.m_60734_(), NONE);
    }

    public static float getEterna(BlockState state, Level world, BlockPos pos) {
        return stats(state).eterna();
    }

    public static float getMaxEterna(BlockState state, Level world, BlockPos pos) {
        return stats(state).maxEterna();
    }

    public static float getQuanta(BlockState state, Level world, BlockPos pos) {
        return stats(state).quanta();
    }

    public static float getArcana(BlockState state, Level world, BlockPos pos) {
        return stats(state).arcana();
    }

    public static float getQuantaRectification(BlockState state, Level world, BlockPos pos) {
        return stats(state).rectification();
    }

    public static int getBonusClues(BlockState state, Level world, BlockPos pos) {
        return stats(state).clues();
    }
}
