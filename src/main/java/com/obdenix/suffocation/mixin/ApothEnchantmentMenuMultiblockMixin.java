/*
 * Replaces Apotheosis enchanting stat gathering at positions holding a MultiBlockEntity, so the
 * enchanting table reads the contained blocks rather than the multi block itself; other positions
 * fall through to the normal method.
 */
package com.obdenix.suffocation.mixin;

import com.obdenix.suffocation.core.MultiBlockEntity;

import dev.shadowsoffire.apotheosis.ench.api.IEnchantingBlock;
import dev.shadowsoffire.apotheosis.ench.table.ApothEnchantmentMenu;
import dev.shadowsoffire.apotheosis.ench.table.EnchantingStatRegistry;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ApothEnchantmentMenu.class, remap = false)
public class ApothEnchantmentMenuMultiblockMixin {

    /**
     * Every contained state with any nonzero stat adds its eterna against its own max, but quanta,
     * arcana, rectification, clues, blacklist and treasure come only from the first such state;
     * e.g. two states with eterna 1 and quanta 5 give eterna 2 but quanta 5.
     */
    @Inject(method = "gatherStats(Ldev/shadowsoffire/apotheosis/ench/table/ApothEnchantmentMenu$TableStats$Builder;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)V", at = @At("HEAD"), cancellable = true)
    private static void unpackMultiBlockStats(ApothEnchantmentMenu.TableStats.Builder builder, Level world, BlockPos pos, CallbackInfo ci) {
        if (world.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            boolean foundFirstEnchantingBlock = false;

            for (BlockState innerState : mbe.getContainedBlocksStates()) {
                // States for which m_60795_ holds are skipped before any stat lookup.
                if (innerState.m_60795_()) continue;

                // Stats are looked up with the real world and the multi block's position, not a
                // delegate level.
                float eterna = EnchantingStatRegistry.getEterna(innerState, world, pos);
                float quanta = EnchantingStatRegistry.getQuanta(innerState, world, pos);
                float arcana = EnchantingStatRegistry.getArcana(innerState, world, pos);
                float rectification = EnchantingStatRegistry.getQuantaRectification(innerState, world, pos);
                int clues = EnchantingStatRegistry.getBonusClues(innerState, world, pos);

                // A state with all five stats zero counts as non-enchanting and cannot claim the
                // first-block slot.
                if (eterna != 0f || quanta != 0f || arcana != 0f || rectification != 0f || clues != 0) {
                    float max = EnchantingStatRegistry.getMaxEterna(innerState, world, pos);
                    builder.addEterna(eterna, max);

                    // Only the first enchanting block contributes its non-eterna stats
                    if (!foundFirstEnchantingBlock) {
                        foundFirstEnchantingBlock = true;
                        builder.addQuanta(quanta);
                        builder.addArcana(arcana);
                        builder.addRectification(rectification);
                        builder.addClues(clues);

                        if (innerState.m_60734_() instanceof IEnchantingBlock enchantingBlock) {
                            Set<Enchantment> blacklist = enchantingBlock.getBlacklistedEnchantments(innerState, world, pos);
                            if (blacklist != null) {
                                blacklist.forEach(builder::blacklistEnchant);
                            }

                            if (enchantingBlock.allowsTreasure(innerState, world, pos)) {
                                builder.setAllowsTreasure(true);
                            }
                        }
                    }
                }
            }
            // Cancelling at the head keeps the original method from also reading stats for the
            // multi block itself, so the position contributes only its contents.
            ci.cancel();
        }
    }
}
