/*
 * Stand-in for the host (Apotheosis), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package dev.shadowsoffire.apotheosis.ench.api;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public interface IEnchantingBlock {
    default Set<Enchantment> getBlacklistedEnchantments(BlockState state, LevelReader world, BlockPos pos) { return Set.of(); }

    default boolean allowsTreasure(BlockState state, LevelReader world, BlockPos pos) { return false; }
}
