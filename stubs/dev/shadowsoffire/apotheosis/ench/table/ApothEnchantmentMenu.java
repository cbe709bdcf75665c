/*
 * Stand-in for the host (Apotheosis), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package dev.shadowsoffire.apotheosis.ench.table;

import dev.shadowsoffire.apotheosis.ench.api.IEnchantingBlock;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ApothEnchantmentMenu extends AbstractContainerMenu {
    /** Adds the stats of the block at pos to the builder. */
    public static void gatherStats(TableStats.Builder builder, Level world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        if (state.m_60795_()) return;
        builder.addEterna(EnchantingStatRegistry.getEterna(state, world, pos), EnchantingStatRegistry.getMaxEterna(state, world, pos));
        builder.addQuanta(EnchantingStatRegistry.getQuanta(state, world, pos));
        builder.addArcana(EnchantingStatRegistry.getArcana(state, world, pos));
        builder.addRectification(EnchantingStatRegistry.getQuantaRectification(state, world, pos));
        builder.addClues(EnchantingStatRegistry.getBonusClues(state, world, pos));
        if (state.m_60734_() instanceof IEnchantingBlock block) {
            block.getBlacklistedEnchantments(state, world, pos).forEach(builder::blacklistEnchant);
            if (block.allowsTreasure(state, world, pos)) builder.setAllowsTreasure(true);
        }
    }

    public record TableStats(float eterna, float quanta, float arcana, float rectification, int clues, Set<Enchantment> blacklist, boolean treasure) {
        public static class Builder {
            private float eterna, quanta, arcana, rectification;
            private int clues;
            private final Set<Enchantment> blacklist = new HashSet<>();
            private boolean treasure;

            /** Adds eterna, capped at max (eterna already above max stays). */
            public void addEterna(float eterna, float max) {
                this.eterna = Math.min(this.eterna + eterna, Math.max(this.eterna, max));
            }

            public void addQuanta(float quanta) {
                this.quanta += quanta;
            }

            public void addArcana(float arcana) {
                this.arcana += arcana;
            }

            public void addRectification(float rectification) {
                this.rectification += rectification;
            }

            public void addClues(int clues) {
                this.clues += clues;
            }

            public void blacklistEnchant(Enchantment enchantment) {
                blacklist.add(enchantment);
            }

            public void setAllowsTreasure(boolean treasure) {
                this.treasure = treasure;
            }

            public TableStats build() {
                return new TableStats(eterna, quanta, arcana, rectification, clues, Set.copyOf(blacklist), treasure);
            }
        }
    }
}
