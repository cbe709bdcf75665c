/*
 * Stand-in for the host (Cold Sweat), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package com.momosoftworks.coldsweat.api.temperature.block_temp;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockTemp {
    private final Set<Block> validBlocks;

    public BlockTemp(Block... blocks) {
        this.validBlocks = Set.of(blocks);
    }

    public Set<Block> getAffectedBlocks() {
        return validBlocks;
    }

    public abstract double getTemperature(Level level, LivingEntity entity, BlockState state, BlockPos pos, double distance);
}
