/*
 * Breaks a stack of a plain block under a crate the way the server does: it runs the block's
 * player-destroy step and then its harvest step, and collects the item entities left in the level.
 * With the first tool, each content drops its own loot, and the crate drops as many items as its
 * entity counts. With the enchanted pick, the whole stack drops as a single multi block item. That
 * item's BlockEntityTag keeps both contents and the crate's count.
 */
package com.obdenix.suffocation.world;

import static com.obdenix.suffocation.TestHost.PLAIN;
import static com.obdenix.suffocation.world.WorldHost.CRATE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.core.MultiBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Job 11: breaking a multi block. */
class BreakDropsTest {
    private static final BlockPos ORIGIN = BlockPos.f_121853_;

    /** A plain block under a crate counting 3, broken by the player as the server does; returns what fell. */
    private static List<ItemStack> breakWith(ItemStack tool) {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = TestHost.playerAboveOrigin(level);
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), CRATE.m_49966_());
        ((TestHost.BoxEntity) stack.getContainedBlocksEntity().get(1)).count = 3;
        BlockState state = level.m_8055_(ORIGIN);
        // The destroy step must report success and leave the position as air before the harvest
        // step runs.
        assertTrue(state.m_60734_().onDestroyedByPlayer(state, level, ORIGIN, player, true, level.m_6425_(ORIGIN)));
        // The harvest step gets the outer stack entity and the tool, and decides from them what
        // falls.
        state.m_60734_().m_6240_(level, player, ORIGIN, state, stack, tool);
        assertTrue(level.m_8055_(ORIGIN).m_60795_());
        List<ItemStack> drops = new ArrayList<>();
        // Drops are read in the level's entity order, which the test expects to follow slot order:
        // PLAIN first, then the crate.
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof ItemEntity item) drops.add(item.m_32055_());
        }
        return drops;
    }

    @Test
    void breakingDropsEachContentsOwnLootOrTheWholeStackWithSilkTouch() {
        List<ItemStack> drops = breakWith(ItemStack.f_41583_);
        assertEquals(2, drops.size());
        assertSame(PLAIN.m_5456_(), drops.get(0).m_41720_());
        assertSame(CRATE.m_5456_(), drops.get(1).m_41720_());
        assertEquals(3, drops.get(1).m_41613_());

        ItemStack pick = new ItemStack(PLAIN.m_5456_());
        pick.m_41663_(Enchantments.f_44985_, 1);
        drops = breakWith(pick);
        assertEquals(1, drops.size());
        assertSame(BlockInit.MULTI_BLOCK.get().m_5456_(), drops.get(0).m_41720_());
        ListTag contents = drops.get(0).m_41783_().m_128469_("BlockEntityTag").m_128437_("ContainedBlocks", 10);
        assertEquals(2, contents.size());
        // Slot 1 is the crate, and its saved entity data still holds the count of 3 set before
        // breaking.
        assertEquals(3, contents.m_128728_(1).m_128469_("be_data").m_128451_("Count"));
    }
}
