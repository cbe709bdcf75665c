/*
 * Stand-in for the host (Cold Sweat), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package com.momosoftworks.coldsweat.api.registry;

import com.momosoftworks.coldsweat.api.temperature.block_temp.BlockTemp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The BlockTemps registered for each block, in registration order. */
public class BlockTempRegistry {
    public static final Map<Block, List<BlockTemp>> BLOCK_TEMPS = new HashMap<>();

    public static void register(BlockTemp blockTemp) {
        blockTemp.getAffectedBlocks().forEach(b -> BLOCK_TEMPS.computeIfAbsent(b, k -> new ArrayList<>()).add(blockTemp));
    }

    public static Optional<BlockTemp> getFirstBlockTempFor(BlockState state, Level level, BlockPos pos) {
        return BLOCK_TEMPS.getOrDefault(state.m_60734_(), List.of()).stream().findFirst();
    }
}
