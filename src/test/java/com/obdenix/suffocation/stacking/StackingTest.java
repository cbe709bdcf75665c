/*
 * Runs the mod's in-world stacking on the test host and checks the results. `keys` pushes a
 * `PacketKeyPressed` through the channel's encoder and server receiver, which fills
 * `ServerKeyTracker` for the test player. `use` then posts a right-click on the event bus and
 * reports whether a handler cancelled it. `pressOnClient` builds a client level and crosshair,
 * connects the channel to the server player and posts a client tick, so the client's key handling
 * sends its packet to the server. Static key and client state outlives each test, so `releaseKeys`
 * resets it afterwards.
 */
package com.obdenix.suffocation.stacking;

import static com.obdenix.suffocation.TestHost.BOX;
import static com.obdenix.suffocation.TestHost.PLAIN;
import static com.obdenix.suffocation.TestHost.TOGGLE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdenix.suffocation.Suffocation;
import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.client.KeyBindings;
import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.core.CommonKeyTracker;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.obdenix.suffocation.network.PacketCycleBlock;
import com.obdenix.suffocation.network.PacketKeyPressed;
import com.obdenix.suffocation.network.ServerKeyTracker;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 2 to 6: combining and popping in-world, and the keys and packets that drive them. */
class StackingTest {
    private static final BlockPos ORIGIN = BlockPos.f_121853_;
    /**
     * Hit point (0.5, 1, 0.5) on the UP face is the centre of `ORIGIN`'s top face.
     */
    private static final BlockHitResult HIT = new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, ORIGIN, false);

    /**
     * JUnit builds a new instance per test method, so each test gets a fresh level and a player
     * made for it.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = TestHost.playerAboveOrigin(level);

    /**
     * These flags, the client player and the tracker entry are static or global and would
     * otherwise carry one test's held keys into the next.
     */
    @AfterEach
    void releaseKeys() {
        Screen.controlDown = false;
        KeyBindings.ACTIVE_BLOCK_KEY.m_7249_(false);
        Minecraft.m_91087_().f_91074_ = null;
        ServerKeyTracker.removePlayer(player.m_20148_());
    }

    /** The client sends its held keys as PacketKeyPressed over the channel, as the server receives it. */
    private void keys(boolean add, boolean pop, boolean active) {
        // Encoding and then receiving sends the packet through the real codec and server handler
        // with `player` as sender; the third flag is always false here.
        Suffocation.NETWORK.receive(Suffocation.NETWORK.encode(new PacketKeyPressed(add, pop, false, active)), player);
    }

    /**
     * `EVENT_BUS.post` returns true when the event was cancelled, so true means the mod took the
     * click and the ordinary use did not go ahead.
     */
    private boolean use(ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, ORIGIN, HIT);
        return MinecraftForge.EVENT_BUS.post(event);
    }

    @Test
    void addKeyCombinesABlockWithItsEntityAndStacksOnTop() {
        // The box entity's count is set to 7 before combining, to show that the very same entity
        // instance, with its data, ends up inside the stack.
        level.m_7731_(ORIGIN, BOX.m_49966_(), 3);
        TestHost.BoxEntity box = (TestHost.BoxEntity) level.m_7702_(ORIGIN);
        box.count = 7;
        keys(true, false, false);
        ItemStack plain = new ItemStack(PLAIN.m_5456_(), 2);

        assertTrue(use(plain));
        MultiBlockEntity stack = (MultiBlockEntity) level.m_7702_(ORIGIN);
        assertTrue(level.m_8055_(ORIGIN).m_60713_(BlockInit.MULTI_BLOCK.get()));
        assertEquals(List.of(BOX.m_49966_(), PLAIN.m_49966_()), stack.getContainedBlocksStates());
        assertSame(box, stack.getContainedBlocksEntity().get(0));
        assertEquals(7, box.count);
        // The plain stack dropping from 2 to 1 shows that combining used up one item.
        assertEquals(1, plain.m_41613_());

        // With this player ability field set, the toggle stack stays at 1 after it is added,
        // unlike the plain stack above.
        player.m_150110_().f_35937_ = true;
        ItemStack toggle = new ItemStack(TOGGLE);
        assertTrue(use(toggle));
        assertEquals(TOGGLE.m_49966_(), stack.getContainedBlocksStates().get(2));
        assertEquals(1, toggle.m_41613_());

        // A `BlockEntityTag` holding Count 9 is applied to the entity made for the fourth entry,
        // so it reads 9.
        CompoundTag data = new CompoundTag();
        data.m_128405_("Count", 9);
        ItemStack tagged = new ItemStack(BOX);
        tagged.m_41700_("BlockEntityTag", data);
        assertTrue(use(tagged));
        assertEquals(9, ((TestHost.BoxEntity) stack.getContainedBlocksEntity().get(3)).count);
    }

    @Test
    void withoutTheAddKeyTheUseGoesOn() {
        // No key packet is sent in this test, so the tracker has nothing held, the event stays
        // uncancelled and the block is unchanged.
        level.m_7731_(ORIGIN, PLAIN.m_49966_(), 3);
        assertFalse(use(new ItemStack(TOGGLE)));
        assertSame(PLAIN.m_49966_(), level.m_8055_(ORIGIN));
    }

    @Test
    void popKeyTakesTheTopOrTheActiveBlockBackAsItemsAndTheLastLeavesAir() {
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), BOX.m_49966_(), TOGGLE.m_49966_());
        ((TestHost.BoxEntity) stack.getContainedBlocksEntity().get(1)).count = 5;
        List<ItemStack> inventory = player.m_150109_().f_35974_;

        // Pop alone refuses while the hand holds an item and works with an empty hand. The top
        // entry, TOGGLE, goes to slot 0 with no tag.
        keys(false, true, false);
        assertFalse(use(new ItemStack(PLAIN)));
        assertTrue(use(ItemStack.f_41583_));
        assertSame(TOGGLE.m_5456_(), inventory.get(0).m_41720_());
        assertNull(inventory.get(0).m_41783_());

        // After the pop the stack is [PLAIN, BOX]. One cycle moves the active index from 0 to 1,
        // and with the active flag set the pop takes BOX from the middle; its count of 5 comes
        // back as `BlockEntityTag.Count` in slot 1.
        stack.cycleActiveIndex();
        keys(false, true, true);
        assertTrue(use(ItemStack.f_41583_));
        assertSame(BOX.m_5456_(), inventory.get(1).m_41720_());
        assertEquals(5, inventory.get(1).m_41783_().m_128469_("BlockEntityTag").m_128451_("Count"));

        // Popping the only remaining entry empties the list and leaves `ORIGIN` holding
        // `Blocks.f_50016_`'s default state with no block entity.
        keys(false, true, false);
        assertTrue(use(ItemStack.f_41583_));
        assertEquals(List.of(), stack.getContainedBlocksStates());
        assertSame(Blocks.f_50016_.m_49966_(), level.m_8055_(ORIGIN));
        assertNull(level.m_7702_(ORIGIN));
    }

    /** The client's tick sends a press of the key with the multi block under the crosshair. */
    private void pressOnClient(KeyMapping key, BlockState clientState) {
        // The client sees `clientState` at `ORIGIN` while the server sees the real stack, so the
        // client's own check of the block under the crosshair decides whether anything is sent.
        ClientLevel clientLevel = new ClientLevel();
        clientLevel.m_7731_(ORIGIN, clientState, 3);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = clientLevel;
        minecraft.f_91074_ = new LocalPlayer(clientLevel);
        minecraft.f_91077_ = HIT;
        Suffocation.NETWORK.connect(player);
        // The key is set true and then false before the END tick is posted, so the tick handler
        // runs after the key is already released.
        key.m_7249_(true);
        key.m_7249_(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @Test
    void cycleKeyWrapsTheActiveIndexOnlyWithinReach() {
        // Two entries, so cycling wraps 0 → 1 → 0. A press over the non-multi client block sends
        // nothing and the index stays 0.
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), TOGGLE.m_49966_());
        pressOnClient(KeyBindings.CYCLE_BLOCK_KEY, Blocks.f_50069_.m_49966_());
        assertEquals(0, stack.getActiveIndex());

        pressOnClient(KeyBindings.CYCLE_BLOCK_KEY, BlockInit.MULTI_BLOCK.get().m_49966_());
        assertEquals(1, stack.getActiveIndex());
        pressOnClient(KeyBindings.CYCLE_BLOCK_KEY, BlockInit.MULTI_BLOCK.get().m_49966_());
        assertEquals(0, stack.getActiveIndex());

        // With the player at (0.5, 9, 0.5), a `PacketCycleBlock` sent straight to the server
        // leaves the index unchanged, so the server runs its own distance check and does not rely
        // on the client's.
        player.m_6034_(0.5, 9, 0.5);
        Suffocation.NETWORK.sendToServer(new PacketCycleBlock(ORIGIN));
        assertEquals(0, stack.getActiveIndex());
    }

    @Test
    void reverseKeyReversesTheStackAndTheActiveSlotFollowsItsBlock() {
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), BOX.m_49966_(), TOGGLE.m_49966_());
        Object box = stack.getContainedBlocksEntity().get(1);
        // Two cycles make TOGGLE, at index 2, the active entry. After the reversal TOGGLE sits at
        // 0 and the index follows it, while BOX stays in the middle with the same entity.
        stack.cycleActiveIndex();
        stack.cycleActiveIndex();

        pressOnClient(KeyBindings.REVERSE_BLOCK_KEY, BlockInit.MULTI_BLOCK.get().m_49966_());
        assertEquals(List.of(TOGGLE.m_49966_(), BOX.m_49966_(), PLAIN.m_49966_()), stack.getContainedBlocksStates());
        assertSame(box, stack.getContainedBlocksEntity().get(1));
        assertEquals(0, stack.getActiveIndex());
    }

    @Test
    void keyStateTravelsToTheTrackerAndEachSideAnswersFromItsOwn() {
        // With control held and the active key down, one EXTEND press reaches the server tracker
        // as add, pop and active all down; for a server player, `CommonKeyTracker` answers from
        // that tracker.
        Screen.controlDown = true;
        KeyBindings.ACTIVE_BLOCK_KEY.m_7249_(true);
        pressOnClient(KeyBindings.EXTEND_BLOCK_KEY, Blocks.f_50069_.m_49966_());
        assertTrue(ServerKeyTracker.isAddKeyDown(player.m_20148_()));
        assertTrue(ServerKeyTracker.isPopKeyDown(player.m_20148_()));
        assertTrue(ServerKeyTracker.isActiveBlock(player.m_20148_()));
        assertTrue(CommonKeyTracker.isActiveBlockDown(player));

        // The client player's answer comes from the client flag alone. A packet received with no
        // sender is not marked handled and leaves the tracker as it was, with add still down.
        CommonKeyTracker.clientActiveBlockDown = false;
        assertFalse(CommonKeyTracker.isActiveBlockDown(Minecraft.m_91087_().f_91074_));
        assertFalse(Suffocation.NETWORK.receive(Suffocation.NETWORK.encode(new PacketKeyPressed(false, false, false, false)), null)
                .getPacketHandled());
        assertTrue(ServerKeyTracker.isAddKeyDown(player.m_20148_()));

        // Logging out removes the player's tracker entry, so the lookup reads false.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertFalse(ServerKeyTracker.isActiveBlock(player.m_20148_()));
    }
}
