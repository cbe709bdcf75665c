/*
 * Runs each check on both a ServerLevel and a ClientLevel. A content's proxy level shows that
 * content's own state and entity at the stack position. A write there replaces only that content's
 * slot, while writes elsewhere go to the real level. A content that breaks itself drops into the
 * real level and gives up its slot, and clearing the last slot leaves air in the real level. A
 * neighbouring stack answers through the proxy with the content that matches the asking content.
 */
package com.obdenix.suffocation.world;

import static com.obdenix.suffocation.TestHost.BOX;
import static com.obdenix.suffocation.TestHost.PLAIN;
import static com.obdenix.suffocation.TestHost.TOGGLE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.obdenix.suffocation.core.MultiBlockLevelProxy;
import com.obdenix.suffocation.core.MultiBlockServerLevelProxy;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Job 14: the level each contained block works in, on the server and on the client. */
class ProxyLevelTest {
    /**
     * CORNER (1, 1, 0) sits diagonally from the origin and shares only an edge with it.
     */
    private static final BlockPos ORIGIN = BlockPos.f_121853_, UP = ORIGIN.m_7494_(), CORNER = new BlockPos(1, 1, 0);
    private static final BlockState LIT = TOGGLE.m_49966_().m_61124_(TestHost.LIT, true);

    private static List<Level> bothSides() {
        return List.of(new ServerLevel(), new ClientLevel());
    }

    @Test
    void aContentSeesItselfAtItsPositionAndItsWritesThereGoToItsSlot() {
        for (Level level : bothSides()) {
            MultiBlockEntity stack = TestHost.stack(level, ORIGIN, TOGGLE.m_49966_(), BOX.m_49966_());
            Level toggle = stack.getDelegateLevel(0), box = stack.getDelegateLevel(1);
            // The check compares exact classes: the server side gets MultiBlockServerLevelProxy
            // and the client side gets MultiBlockLevelProxy.
            assertSame(level instanceof ServerLevel ? MultiBlockServerLevelProxy.class : MultiBlockLevelProxy.class, toggle.getClass());
            assertSame(TOGGLE.m_49966_(), toggle.m_8055_(ORIGIN));
            assertSame(BOX.m_49966_(), box.m_8055_(ORIGIN));
            assertNull(toggle.m_7702_(ORIGIN));
            assertSame(stack.getContainedBlocksEntity().get(1), box.m_7702_(ORIGIN));
            // The box's entity reports its own proxy as its level, not the real level.
            assertSame(box, box.m_7702_(ORIGIN).m_58904_());

            toggle.m_7731_(ORIGIN, LIT, 3);
            assertEquals(List.of(LIT, BOX.m_49966_()), stack.getContainedBlocksStates());
            assertSame(LIT, toggle.m_8055_(ORIGIN));
            // The outer stack entity stays in the real level after one slot's state changes.
            assertSame(stack, level.m_7702_(ORIGIN));
            box.m_7731_(UP, PLAIN.m_49966_(), 3);
            // UP is outside the stack, so the write passes through to the real level.
            assertSame(PLAIN.m_49966_(), level.m_8055_(UP));
            // A content breaking itself drops into the world and leaves only its slot.
            box.m_46961_(ORIGIN, true);
            assertEquals(List.of(LIT), stack.getContainedBlocksStates());
            if (level instanceof ServerLevel server) {
                // The only entity in the server level is the box's drop, and it sits in the real
                // level, not in the proxy.
                ItemEntity drop = (ItemEntity) server.m_8583_().iterator().next();
                assertSame(BOX.m_5456_(), drop.m_32055_().m_41720_());
                assertSame(level, drop.m_9236_());
            }
            // Clearing the last slot leaves nothing to hold, so both the real level and the proxy
            // show air.
            toggle.m_7731_(ORIGIN, Blocks.f_50016_.m_49966_(), 3);
            assertTrue(level.m_8055_(ORIGIN).m_60795_());
            assertTrue(toggle.m_8055_(ORIGIN).m_60795_());
        }
    }

    @Test
    void aNeighbouringStackAnswersWithTheContentMatchingTheAsker() {
        for (Level level : bothSides()) {
            MultiBlockEntity here = TestHost.stack(level, ORIGIN, TOGGLE.m_49966_(), BOX.m_49966_());
            MultiBlockEntity above = TestHost.stack(level, UP, LIT, BOX.m_49966_());
            TestHost.stack(level, CORNER, PLAIN.m_49966_(), LIT);
            Level toggle = here.getDelegateLevel(0), box = here.getDelegateLevel(1);
            // Both stacks share a face, so slot 0 of the stack above (LIT) answers the toggle, and
            // slot 1 (BOX) answers the box.
            assertSame(LIT, toggle.m_8055_(UP));
            assertSame(BOX.m_49966_(), box.m_8055_(UP));
            assertSame(above.getContainedBlocksEntity().get(1), box.m_7702_(UP));
            // No shared face: the first content of the asker's block, else the bottom one.
            assertSame(LIT, toggle.m_8055_(CORNER));
            // The corner holds no BOX, so the bottom slot, PLAIN, answers.
            assertSame(PLAIN.m_49966_(), box.m_8055_(CORNER));
        }
    }
}
