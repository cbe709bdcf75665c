/*
 * Checks that the mod's mixin on Apotheosis's enchantment menu takes a multi block's stats from
 * the blocks it holds, not from the holder's own. The holder is given stats of 100 everywhere, so
 * any leak of them would show. Two shelves with distinct stats, blacklists and treasure flags
 * serve as contents. gather builds one TableStats.Builder and lets the mixin handler fill it. It
 * then runs the menu's own gathering on the same builder only when the handler did not cancel.
 */
package com.obdenix.suffocation.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.mixin.ApothEnchantmentMenuMultiblockMixin;
import dev.shadowsoffire.apotheosis.ench.api.IEnchantingBlock;
import dev.shadowsoffire.apotheosis.ench.table.ApothEnchantmentMenu;
import dev.shadowsoffire.apotheosis.ench.table.ApothEnchantmentMenu.TableStats;
import dev.shadowsoffire.apotheosis.ench.table.EnchantingStatRegistry;
import example.LoadSuffocation;
import java.lang.reflect.Method;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Job 18: Apotheosis's enchantment menu gathers a multi block's stats from its contents. */
class ApotheosisTest {
    static final BlockPos POS = BlockPos.f_121853_;

    static {
        // Static parts run in textual order, so the mod is loaded before the holder's stats are
        // put and before FIRST and SECOND register themselves.
        LoadSuffocation.load();
        // Stats of the holder itself, which a multi block must not count.
        EnchantingStatRegistry.STATS.put(BlockInit.MULTI_BLOCK.get(), new EnchantingStatRegistry.Stats(100, 100, 100, 100, 100, 100));
    }
    /**
     * Two distinct enchantments, one per shelf, so the result's blacklist tells which shelf's list
     * was taken.
     */
    static final Enchantment BANNED = new Enchantment(), BANNED_TOO = new Enchantment();

    /** A bookshelf-like block with a blacklist, allowing treasure or not. */
    static class Shelf extends Block implements IEnchantingBlock {
        final Enchantment banned;
        final boolean treasure;

        /**
         * Registers itself as test:compat_ plus the name and records its stats, so each shelf
         * needs its own name.
         */
        Shelf(String name, Enchantment banned, boolean treasure, EnchantingStatRegistry.Stats stats) {
            super(BlockBehaviour.Properties.m_284310_());
            this.banned = banned;
            this.treasure = treasure;
            ForgeRegistries.BLOCKS.register(new ResourceLocation("test", "compat_" + name), this);
            EnchantingStatRegistry.STATS.put(this, stats);
        }

        @Override
        public Set<Enchantment> getBlacklistedEnchantments(BlockState state, LevelReader world, BlockPos pos) {
            return Set.of(banned);
        }

        @Override
        public boolean allowsTreasure(BlockState state, LevelReader world, BlockPos pos) {
            return treasure;
        }
    }

    /**
     * A lone SECOND yields its own 3, 50, 60, 70, 2. Stacked after FIRST, none of its last four
     * values, its blacklist or its false treasure flag reach the result.
     */
    static final Shelf FIRST = new Shelf("shelf", BANNED, true, new EnchantingStatRegistry.Stats(10, 4, 5, 6, 7, 1));
    static final Shelf SECOND = new Shelf("shelf_two", BANNED_TOO, false, new EnchantingStatRegistry.Stats(5, 3, 50, 60, 70, 2));

    /** The menu's gathering with the mixin's HEAD handler run first, as the Mixin framework applies it. */
    static TableStats gather(Level level) throws Exception {
        TableStats.Builder builder = new TableStats.Builder();
        // Named after the injected method and made cancellable, so the handler can cancel as a
        // HEAD injection may.
        CallbackInfo ci = new CallbackInfo("gatherStats", true);
        Method handler = ApothEnchantmentMenuMultiblockMixin.class.getDeclaredMethod("unpackMultiBlockStats", TableStats.Builder.class, Level.class,
                BlockPos.class, CallbackInfo.class);
        handler.setAccessible(true);
        handler.invoke(null, builder, level, POS, ci);
        // A cancel means the handler has taken over. Without one, the menu reads the block at POS
        // by itself.
        if (!ci.isCancelled()) ApothEnchantmentMenu.gatherStats(builder, level, POS);
        return builder.build();
    }

    @Test
    void enchantingStatsComeFromContents() throws Exception {
        ServerLevel level = new ServerLevel();
        TestHost.stack(level, POS, TestHost.PLAIN.m_49966_(), FIRST.m_49966_(), SECOND.m_49966_());
        // Eterna 4 (max 10), then 3 more capped at the second's own max 5; the rest only from the first.
        assertEquals(new TableStats(5, 5, 6, 7, 1, Set.of(BANNED), true), gather(level));
    }

    @Test
    void otherBlocksAndEmptyStacks() throws Exception {
        ServerLevel level = new ServerLevel();
        // SECOND stands at POS on its own, not in a multi block, so the result is SECOND's
        // registered stats as the menu reads them.
        level.m_7731_(POS, SECOND.m_49966_(), 3);
        assertEquals(new TableStats(3, 50, 60, 70, 2, Set.of(BANNED_TOO), false), gather(level));
        // Restacked with no contents, the result is all zero and empty, so the holder's 100s are
        // not counted even then.
        TestHost.stack(level, POS);
        assertEquals(new TableStats(0, 0, 0, 0, 0, Set.of(), false), gather(level));
    }
}
