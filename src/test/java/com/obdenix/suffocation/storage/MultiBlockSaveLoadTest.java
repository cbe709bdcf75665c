/*
 * Checks that a multi block's contents survive being written to a tag and read back: the block
 * states, each inner entity's data, the active index, the phantom flag and the entity-model flag.
 * A slot whose entity data fails to read is dropped and the slots above it move down, whether the
 * tag goes into a new entity or the same one. When the flag keys are absent, the entity-model flag
 * is worked out from the contents and the phantom flag keeps its current value. The last test
 * feeds the update packet to a client entity. It counts ClientScheduler_k ticks to show that a
 * refresh fixes a stale flag exactly 100 ticks later.
 */
package com.obdenix.suffocation.storage;

import static org.junit.jupiter.api.Assertions.*;

import com.obdenix.kozhin_lib_k.class_library_k.ClientScheduler_k;
import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.TestHost.BoxEntity;
import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.components.ItemInit;
import com.obdenix.suffocation.components.MultiBlockItem;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.obdenix.suffocation.core.MultiBlockServerLevelProxy;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Job 12: save, load and sync of a multi block. */
class MultiBlockSaveLoadTest {
    static final BlockPos POS = BlockPos.f_121853_;
    static final BlockState PLAIN = TestHost.PLAIN.m_49966_(), BOX = TestHost.BOX.m_49966_();
    static final MultiBlockItem ITEM = (MultiBlockItem) ItemInit.MULTI_BLOCK_ITEM.get();
    /** Drawn as an entity model; its entity refuses data marked "Bad". */
    static final Block FRAGILE = new BaseEntityBlock(BlockBehaviour.Properties.m_284310_()) {
        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new BoxEntity(pos, state) {
                @Override
                public void m_142466_(CompoundTag tag) {
                    // This throw is how the corrupt-entry test makes one slot fail: it sets Bad in
                    // that slot's be_data. Any other tag is read without keeping anything.
                    if (tag.m_128441_("Bad")) throw new IllegalArgumentException("bad data");
                }
            };
        }

        @Override
        public RenderShape m_7514_(BlockState state) {
            // Stacks holding this block report containsEntityModel as true in the tests below,
            // both after a full read and after the flag is worked out again.
            return RenderShape.ENTITYBLOCK_ANIMATED;
        }
    };

    static {
        // Runs in the static initializer, so the block is in BLOCKS before any test builds a stack
        // with it.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("test", "storage_fragile"), FRAGILE);
    }

    /**
     * A new entity for the multi block's default state that has not been placed in any level, used
     * as the target for reading a tag.
     */
    static MultiBlockEntity fresh() {
        return new MultiBlockEntity(POS, BlockInit.MULTI_BLOCK.get().m_49966_());
    }

    @Test
    void savedStackLoadsIntoAFreshEntityOfAnotherWorld() {
        BlockState lit = TestHost.TOGGLE.m_49966_().m_61124_(TestHost.LIT, true);
        // The slots are 0 PLAIN, 1 BOX, 2 FRAGILE and 3 the lit toggle, so the BOX entity sits at
        // index 1.
        MultiBlockEntity saved = TestHost.stack(new ServerLevel(), POS, PLAIN, BOX, FRAGILE.m_49966_(), lit);
        ((BoxEntity) saved.getContainedBlocksEntity().get(1)).count = 7;
        // Moves the active index from its start to 1, the value the loaded copy must report.
        saved.cycleActiveIndex();
        saved.setPhantom(true);

        MultiBlockEntity loaded = fresh();
        // The entity is read while it has no level. Its inner entities only report a
        // MultiBlockServerLevelProxy once the next step places it in a level.
        loaded.m_142466_(saved.m_187482_());
        new ServerLevel().m_151523_(loaded);

        assertEquals(saved.getContainedBlocksStates(), loaded.getContainedBlocksStates());
        BoxEntity box = (BoxEntity) loaded.getContainedBlocksEntity().get(1);
        assertEquals(7, box.count);
        assertInstanceOf(MultiBlockServerLevelProxy.class, box.m_58904_());
        assertEquals(1, loaded.getActiveIndex());
        assertTrue(loaded.isPhantom());
        assertTrue(loaded.containsEntityModel());
    }

    @Test
    void corruptEntryIsSkippedAndLaterSlotsMoveDown() {
        MultiBlockEntity entity = TestHost.stack(new ServerLevel(), POS, PLAIN, FRAGILE.m_49966_(), BOX);
        BlockEntity box = entity.getContainedBlocksEntity().get(2);
        CompoundTag tag = entity.m_187482_();
        // 10 is the NBT type id for compound tags. Marking slot 1 (FRAGILE) makes its entity throw
        // when read.
        tag.m_128437_("ContainedBlocks", 10).m_128728_(1).m_128469_("be_data").m_128379_("Bad", true);

        // into a fresh entity (new inner entities) and into the same one (inner entities reused)
        for (MultiBlockEntity target : List.of(fresh(), entity)) {
            target.m_142466_(tag);
            // FRAGILE's slot is dropped, so BOX moves from index 2 to 1. PLAIN at index 0 has no
            // entity, which gives the null below.
            assertEquals(List.of(PLAIN, BOX), target.getContainedBlocksStates());
            assertNull(target.getContainedBlocksEntity().get(0));
            assertInstanceOf(BoxEntity.class, target.getContainedBlocksEntity().get(1));
        }
        // Reading back into the same entity reuses the existing box object at its new index
        // instead of building a new one.
        assertSame(box, entity.getContainedBlocksEntity().get(1));
    }

    @Test
    void missingFlagsRecomputeTheEntityModelAndKeepPhantom() {
        MultiBlockEntity entity = TestHost.stack(new ServerLevel(), POS, PLAIN, FRAGILE.m_49966_());
        entity.setPhantom(true);
        CompoundTag bare = new CompoundTag();
        // The bare tag carries only ContainedBlocks, with no flag keys.
        bare.m_128365_("ContainedBlocks", entity.m_187482_().m_128437_("ContainedBlocks", 10));

        MultiBlockEntity loaded = fresh();
        loaded.m_142466_(bare);
        // With its key absent, the flag is worked out again from FRAGILE's render shape.
        assertTrue(loaded.containsEntityModel());
        // A fresh entity gets false for phantom when the key is absent.
        assertFalse(loaded.isPhantom());
        entity.m_142466_(bare);
        // An entity that already had phantom set keeps it when the key is absent.
        assertTrue(entity.isPhantom());
    }

    @Test
    void updatePacketSyncsTheClientAndARefreshFollowsHundredTicksLater() {
        MultiBlockEntity server = TestHost.stack(new ServerLevel(), POS, PLAIN, FRAGILE.m_49966_());
        server.cycleActiveIndex();
        server.setPhantom(true);
        ClientboundBlockEntityDataPacket packet = (ClientboundBlockEntityDataPacket) server.m_58483_();
        // The packet carries the same tag as m_5995_, and it is that very tag object, which lets
        // the edit below reach what the client reads.
        assertEquals(server.m_5995_(), packet.m_131708_());

        // The scheduler's task list is static. Ticking 100 times first runs out any task queued
        // earlier with a delay of up to 100, so the count below starts at the packet.
        for (int i = 0; i < 100; i++) ClientScheduler_k.tick();
        ClientLevel level = new ClientLevel();
        // Placing the multi block state with flag 3 gives the client level a MultiBlockEntity to
        // receive the packet.
        level.m_7731_(POS, BlockInit.MULTI_BLOCK.get().m_49966_(), 3);
        MultiBlockEntity client = (MultiBlockEntity) level.m_7702_(POS);
        packet.m_131708_().m_128379_("ContainsEntityModel", false); // a stale flag, fixed by the refresh
        // The connection argument is null; the packet alone supplies the data.
        client.onDataPacket(null, packet);

        assertEquals(server.getContainedBlocksStates(), client.getContainedBlocksStates());
        assertEquals(1, client.getActiveIndex());
        assertTrue(client.isPhantom());
        // Up to the 99th tick the stale false is still in place. The refresh queued by the packet
        // fires on the 100th tick and finds the FRAGILE content.
        for (int i = 0; i < 99; i++) ClientScheduler_k.tick();
        assertFalse(client.containsEntityModel());
        ClientScheduler_k.tick();
        assertTrue(client.containsEntityModel());
    }
}
