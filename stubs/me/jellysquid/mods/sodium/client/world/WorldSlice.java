/*
 * Stand-in for the host (Embeddium/Sodium), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package me.jellysquid.mods.sodium.client.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A view of the blocks around a chunk section, read from the level it was made from. */
public class WorldSlice {
    private final BlockGetter level;

    public WorldSlice(BlockGetter level) {
        this.level = level;
    }

    public BlockState getBlockState(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z));
    }

    public BlockEntity getBlockEntity(int x, int y, int z) {
        return level.m_7702_(new BlockPos(x, y, z));
    }
}
