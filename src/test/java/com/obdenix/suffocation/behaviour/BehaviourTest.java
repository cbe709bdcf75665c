/*
 * Exercises a multi block built with TestHost.stack on a ServerLevel: use, phantom toggling,
 * shapes, targeting, ticks, light and signal, shape updates, explosions, fire, projectile hits and
 * landings. Each test gets a fresh level and a player above the origin, and key state is cleared
 * after each test so a held key does not leak into the next one. The blocks below are made
 * observable: FRAIL throws on use and on a stone neighbour and vanishes next to air, Worker
 * records the levels and states it sees, and DOOR and BED carry half and part properties with
 * half-height shapes.
 */
package com.obdenix.suffocation.behaviour;

import static com.obdenix.suffocation.TestHost.LIT;
import static com.obdenix.suffocation.TestHost.PLAIN;
import static com.obdenix.suffocation.TestHost.TOGGLE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.components.MultiBlock;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.obdenix.suffocation.network.ServerKeyTracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 7 to 10: a multi block used, made phantom, shaped and behaving as its contents. */
class BehaviourTest {
    private static final BlockPos ORIGIN = BlockPos.f_121853_;
    /**
     * A hit on the centre of the top face, used for every use call and projectile call.
     */
    private static final BlockHitResult HIT = new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, ORIGIN, false);
    /**
     * A half-height box, returned as the shape of DOOR and BED, so that expected unions are easy
     * to read.
     */
    private static final VoxelShape LOW = Shapes.m_83048_(0, 0, 0, 1, 0.5, 1);
    /** Loads the mod (through TestHost) before the blocks below register. */
    private static final Block HOST_LOADED = PLAIN;

    /** Gives light 5 and signal 4, burns; gone on a shape update from air, throws on one from stone and when used. */
    static final Block FRAIL = register("frail", new Block(BlockBehaviour.Properties.m_284310_().m_60953_(s -> 5)) {
        @Override
        public BlockState m_7417_(BlockState s, Direction d, BlockState n, LevelAccessor l, BlockPos p, BlockPos np) {
            // Checked before the air case, so a stone neighbour throws instead of returning s. The
            // shape update test relies on this to make an update fail.
            if (n.m_60713_(Blocks.f_50069_)) throw new IllegalStateException("update");
            return n.m_60795_() ? Blocks.f_50016_.m_49966_() : s;
        }

        @Override
        public InteractionResult m_6227_(BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult hit) {
            throw new IllegalStateException("use");
        }

        @Override
        public boolean isFlammable(BlockState s, BlockGetter l, BlockPos p, Direction f) { return true; }

        @Override
        public int m_6378_(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 4; }
    });
    /** A door-like block: lower and upper half, each half a block high. */
    static final Block DOOR = register("door", new Block(BlockBehaviour.Properties.m_284310_()) {
        // Only the half property is added, so states can be LOWER or UPPER.
        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.f_61401_); }

        @Override
        public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return LOW; }
    });
    /**
     * A BedBlock subclass with only the part and facing properties. The shape test uses its FOOT
     * state facing NORTH.
     */
    static final Block BED = register("bed", new BedBlock(BlockBehaviour.Properties.m_284310_()) {
        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.f_61391_, BlockStateProperties.f_61374_);
        }

        @Override
        public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return LOW; }
    });
    static final Worker WORKER = register("worker", new Worker());
    /**
     * Built from WORKER; no registry call is made for it here.
     */
    static final BlockEntityType<WorkerEntity> WORKER_ENTITY = BlockEntityType.Builder.m_155273_(WorkerEntity::new, WORKER).m_58966_(null);

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty level and a
     * new player.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = TestHost.playerAboveOrigin(level);

    private static <B extends Block> B register(String name, B block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("test", "behaviour_" + name), block);
        ForgeRegistries.ITEMS.register(new ResourceLocation("test", "behaviour_" + name), new BlockItem(block, new Item.Properties()));
        return block;
    }

    @AfterEach
    void releaseKeys() {
        // ServerKeyTracker is reached statically and keyed by player UUID, so keys set by one test
        // would otherwise carry into the next.
        ServerKeyTracker.removePlayer(player.m_20148_());
    }

    /** The host uses the block at the origin with the item in the main hand. */
    private InteractionResult use(ItemStack held) {
        // Calls m_60664_ directly on the state at the origin, so Suffocation's onRightClickBlock
        // takes no part here.
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return level.m_8055_(ORIGIN).m_60664_(level, player, InteractionHand.MAIN_HAND, HIT);
    }

    private List<ItemStack> drops() {
        List<ItemStack> drops = new ArrayList<>();
        // Only ItemEntity instances are collected; other entities, such as the player, are
        // skipped.
        level.m_8583_().forEach(e -> { if (e instanceof ItemEntity item) drops.add(item.m_32055_()); });
        return drops;
    }

    @Test
    void useReachesTheTargetedSlotThroughItsProxyAndItsWriteLandsInItsSlot() {
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), TOGGLE.m_49966_());
        // From above, the target is the top entry, TOGGLE. Its write sets LIT at index 1 only, and
        // PLAIN stays unchanged.
        assertEquals(InteractionResult.SUCCESS, use(ItemStack.f_41583_));
        assertEquals(List.of(PLAIN.m_49966_(), TOGGLE.m_49966_().m_61124_(LIT, true)), stack.getContainedBlocksStates());
        // The block entity is still the same object, and player.m_9236_() is the test level again
        // after the call.
        assertSame(stack, level.m_7702_(ORIGIN));
        assertSame(level, player.m_9236_());
    }

    @Test
    void theActiveKeyUsesTheActiveSlotAndTheLevelComesBackWhenTheInnerUseThrows() {
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, TOGGLE.m_49966_(), FRAIL.m_49966_());
        // Without the active key, the target is FRAIL on top, whose use throws. The player's level
        // must be restored even so.
        assertThrows(IllegalStateException.class, () -> use(ItemStack.f_41583_));
        assertSame(level, player.m_9236_());

        // Only the fourth flag, the active key, is set. The use then reaches index 0, which is
        // TOGGLE, and lights it.
        ServerKeyTracker.updatePlayerKeyState(player.m_20148_(), false, false, false, true);
        assertEquals(InteractionResult.SUCCESS, use(ItemStack.f_41583_));
        assertTrue(stack.getContainedBlocksStates().get(0).m_61143_(LIT));
    }

    @Test
    void phantomItemTurnsPhantomOnAndTheOtherItemOffEachUsedUpUnlessCreative() {
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_());
        ItemStack on = new ItemStack(Items.f_42714_, 2);
        // One of the two f_42714_ items is used and CONSUME is returned. m_60742_ then turns empty
        // while m_60808_ does not.
        assertEquals(InteractionResult.CONSUME, use(on));
        assertTrue(stack.isPhantom());
        assertEquals(1, on.m_41613_());
        BlockState multi = level.m_8055_(ORIGIN);
        assertTrue(multi.m_60742_(level, ORIGIN, CollisionContext.m_82749_()).m_83281_());
        assertFalse(multi.m_60808_(level, ORIGIN).m_83281_());

        // Using the same item again while already phantom returns PASS and takes nothing.
        assertEquals(InteractionResult.PASS, use(on));
        assertEquals(1, on.m_41613_());

        // With f_35937_ set, the f_42499_ item is not used up and its count stays 1. m_60742_
        // returns to the full cube.
        player.m_150110_().f_35937_ = true;
        ItemStack off = new ItemStack(Items.f_42499_);
        assertEquals(InteractionResult.CONSUME, use(off));
        assertFalse(stack.isPhantom());
        assertEquals(1, off.m_41613_());
        assertEquals(Shapes.m_83144_().m_83299_(), multi.m_60742_(level, ORIGIN, CollisionContext.m_82749_()).m_83299_());
    }

    @Test
    void shapesAreTheUnionOfTheContentsWithTheOtherHalfOfALowerHalfAndABedFoot() {
        // A lower door half plus a bed foot facing north. The expected union is the door at y 0 to
        // 0.5, its upper half at y 1 to 1.5, and the bed's head one block north at z -1 to 0.
        TestHost.stack(level, ORIGIN, DOOR.m_49966_().m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER),
                BED.m_49966_().m_61124_(BlockStateProperties.f_61391_, BedPart.FOOT).m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
        BlockState multi = level.m_8055_(ORIGIN);
        CollisionContext context = CollisionContext.m_82749_();
        List<AABB> whole = List.of(new AABB(0, 0, 0, 1, 0.5, 1), new AABB(0, 1, 0, 1, 1.5, 1), new AABB(0, 0, -1, 1, 0.5, 0));
        assertEquals(whole, multi.m_60808_(level, ORIGIN).m_83299_());
        assertEquals(whole, multi.m_60742_(level, ORIGIN, context).m_83299_());
        // The other three shape queries keep only the contents' own boxes, here LOW.
        for (VoxelShape own : List.of(multi.m_60816_(level, ORIGIN), multi.m_60771_(level, ORIGIN, context), multi.m_60768_(level, ORIGIN))) {
            assertEquals(LOW.m_83299_(), own.m_83299_());
        }

        ((MultiBlockEntity) level.m_7702_(ORIGIN)).addBlock(FRAIL.m_49966_(), null);
        // After FRAIL is added, this query must come back empty rather than LOW.
        assertTrue(multi.m_60768_(level, ORIGIN).m_83281_());
    }

    @Test
    void theTargetIsTheNearestHitSlotAndTheHigherOneOnATie() {
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), DOOR.m_49966_(), TOGGLE.m_49966_());
        // PLAIN and TOGGLE both reach y 1 and tie, so the higher index 2 wins. After TOGGLE is
        // popped, PLAIN's top at y 1 is nearer than DOOR's top at 0.5, giving index 0.
        assertEquals(2, stack.getTarget(player).index());
        stack.popBlock();
        assertEquals(0, stack.getTarget(player).index());
        player.m_6034_(0.5, 9, 0.5);
        // With the player moved to y 9, no entry is hit and the target is null.
        assertNull(stack.getTarget(player));
    }

    @Test
    void ticksReachTheContentsAndTheirBlockEntitiesThroughTheirProxies() {
        // seen lives on the shared static WORKER, so it is cleared in order to count only this
        // test's calls.
        WORKER.seen.clear();
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), WORKER.m_49966_());
        BlockState multi = level.m_8055_(ORIGIN);
        // m_222963_ is always called, and m_222972_ only when m_60823_ holds. Together with the
        // ticker below they add three entries to seen.
        multi.m_222963_(level, ORIGIN, null);
        if (multi.m_60823_()) multi.m_222972_(level, ORIGIN, null);
        BlockEntityTicker<MultiBlockEntity> ticker = multi.m_155944_(level, (BlockEntityType<MultiBlockEntity>) stack.m_58903_());
        ticker.m_155252_(level, ORIGIN, multi, stack);

        assertEquals(1, ((WorkerEntity) stack.getContainedBlocksEntity().get(1)).ticks);
        assertEquals(3, WORKER.seen.size());
        // Each recorded level shows WORKER at the origin, so every call reached the content
        // through a level that shows its own state.
        for (Level seen : WORKER.seen) assertSame(WORKER.m_49966_(), seen.m_8055_(ORIGIN));
    }

    @Test
    void lightAndRedstoneSignalAreTheHighestOfTheContentsAndTheLightPropertyFollows() {
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, FRAIL.m_49966_(), WORKER.m_49966_(), TOGGLE.m_49966_());
        // FRAIL gives 5 and the other contents give 0 while TOGGLE is unlit, so the emission is 5.
        assertEquals(5, level.m_8055_(ORIGIN).getLightEmission(level, ORIGIN));
        // Lighting TOGGLE raises LIGHT to 15. The signal is Worker's 9, which beats FRAIL's 4.
        stack.updateBlockStateAtIndex(2, TOGGLE.m_49966_().m_61124_(LIT, true));
        BlockState multi = level.m_8055_(ORIGIN);
        assertEquals(15, multi.m_61143_(MultiBlock.LIGHT));
        assertEquals(15, multi.getLightEmission(level, ORIGIN));
        assertEquals(9, multi.m_60746_(level, ORIGIN, Direction.UP));
    }

    @Test
    void aContentGoneOnAShapeUpdateDropsAndLeavesAndAFailingUpdateReplacesTheBlock() {
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), FRAIL.m_49966_(), WORKER.m_49966_());
        BlockState multi = level.m_8055_(ORIGIN);
        BlockState air = Blocks.f_50016_.m_49966_();
        // An update from air above turns FRAIL into air, so it leaves the stack and drops as an
        // item, while the multi block state stays the same object. WORKER moves to index 1, and
        // LIGHT falls from FRAIL's 5 to 0.
        assertSame(multi, multi.m_60728_(Direction.UP, air, level, ORIGIN, ORIGIN.m_7494_()));
        assertEquals(List.of(PLAIN.m_49966_(), WORKER.m_49966_()), stack.getContainedBlocksStates());
        assertEquals(List.of(FRAIL.m_5456_()), drops().stream().map(ItemStack::m_41720_).toList());
        assertSame(WORKER.m_49966_(), stack.getDelegateLevel(1).m_8055_(ORIGIN));
        assertEquals(0, level.m_8055_(ORIGIN).m_61143_(MultiBlock.LIGHT));

        BlockPos east = ORIGIN.m_121945_(Direction.EAST);
        // A stack holding only FRAIL. A stone update throws, and the waterlogged block is replaced
        // by Blocks.f_49990_'s default state. Without water, the air update leaves air at the
        // position.
        TestHost.stack(level, east, FRAIL.m_49966_());
        BlockState wet = level.m_8055_(east).m_61124_(MultiBlock.WATERLOGGED, true);
        assertSame(Blocks.f_49990_.m_49966_(), wet.m_60728_(Direction.UP, Blocks.f_50069_.m_49966_(), level, east, east.m_7494_()));
        assertSame(air, level.m_8055_(east).m_60728_(Direction.UP, air, level, east, east.m_7494_()));
    }

    @Test
    void anExplosionDropsTheSurvivorsAndASingleRemainingContentBecomesAPlainBlockWithItsData() {
        // WORKER stays in an explosion and BOX drops. With one content left, the multi block
        // becomes WORKER itself with its ticks of 3 kept, and BOX's count of 5 travels in the
        // drop's BlockEntityTag.
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, WORKER.m_49966_(), TestHost.BOX.m_49966_());
        ((WorkerEntity) stack.getContainedBlocksEntity().get(0)).ticks = 3;
        ((TestHost.BoxEntity) stack.getContainedBlocksEntity().get(1)).count = 5;
        BlockState multi = level.m_8055_(ORIGIN);
        multi.m_60734_().onBlockExploded(multi, level, ORIGIN, new Explosion());

        assertSame(WORKER.m_49966_(), level.m_8055_(ORIGIN));
        assertEquals(3, ((WorkerEntity) level.m_7702_(ORIGIN)).ticks);
        ItemStack drop = drops().get(0);
        assertSame(TestHost.BOX.m_5456_(), drop.m_41720_());
        assertEquals(5, drop.m_41783_().m_128469_("BlockEntityTag").m_128451_("Count"));
    }

    @Test
    void fireBurnsTheFlammableContentsAndSpreadsBesideOrLeavesAirWhenNothingRemains() {
        // Only FRAIL is flammable, so it burns away while PLAIN stays, and Blocks.f_50083_ appears
        // above. With FRAIL alone, nothing remains and the position becomes air.
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), FRAIL.m_49966_());
        level.m_8055_(ORIGIN).onCaughtFire(level, ORIGIN, Direction.UP, null);
        assertEquals(List.of(PLAIN.m_49966_()), stack.getContainedBlocksStates());
        assertSame(Blocks.f_50083_.m_49966_(), level.m_8055_(ORIGIN.m_7494_()));

        BlockPos east = ORIGIN.m_121945_(Direction.EAST);
        TestHost.stack(level, east, FRAIL.m_49966_());
        level.m_8055_(east).onCaughtFire(level, east, Direction.UP, null);
        assertSame(Blocks.f_50016_.m_49966_(), level.m_8055_(east));
    }

    @Test
    void aProjectileHitAndALandingReachEachContentAsItsOwnState() {
        TestHost.stack(level, ORIGIN, WORKER.m_49966_());
        BlockState multi = level.m_8055_(ORIGIN);
        // Both calls are given the multi block, yet Worker records WORKER's own state in hitAs
        // each time.
        multi.m_60669_(level, multi, HIT, null);
        // The player stands on top of the multi block.
        multi.m_60734_().m_5548_(level, player);
        assertEquals(List.of(WORKER.m_49966_(), WORKER.m_49966_()), WORKER.hitAs);
    }

    /** Ticks with a block entity, takes ticks, hits and landings, gives signal 9 and stays in an explosion. */
    static class Worker extends BaseEntityBlock {
        /**
         * The levels passed to random ticks, ticks and the ticker, in call order.
         */
        final List<Level> seen = new ArrayList<>();
        /**
         * The states seen by projectile hits and landings. A landing records what its given level
         * holds at ORIGIN.
         */
        final List<BlockState> hitAs = new ArrayList<>();

        Worker() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new WorkerEntity(pos, state); }

        @Override
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level l, BlockState s, BlockEntityType<T> type) {
            // m_152132_ yields this ticker only when the requested type is WORKER_ENTITY. Each
            // tick adds one to ticks and records the level.
            return m_152132_(type, WORKER_ENTITY, (tl, p, ts, be) -> {
                be.ticks++;
                seen.add(tl);
            });
        }

        @Override
        public void m_213897_(BlockState s, ServerLevel l, BlockPos p, RandomSource r) { seen.add(l); }

        @Override
        public void m_213898_(BlockState s, ServerLevel l, BlockPos p, RandomSource r) { seen.add(l); }

        @Override
        public boolean m_6724_(BlockState s) { return true; }

        @Override
        public void m_5581_(Level l, BlockState s, BlockHitResult hit, Projectile projectile) { hitAs.add(s); }

        @Override
        public void m_5548_(BlockGetter l, Entity e) { hitAs.add(l.m_8055_(ORIGIN)); }

        @Override
        public int m_6378_(BlockState s, BlockGetter l, BlockPos p, Direction d) { return 9; }

        /**
         * Returning false keeps WORKER out of the explosion, so it is the content left standing.
         */
        @Override
        public boolean canDropFromExplosion(BlockState s, BlockGetter l, BlockPos p, Explosion e) { return false; }
    }

    static class WorkerEntity extends BlockEntity {
        int ticks;

        WorkerEntity(BlockPos pos, BlockState state) {
            super(WORKER_ENTITY, pos, state);
        }

        @Override
        protected void m_183515_(CompoundTag tag) { tag.m_128405_("Ticks", ticks); }

        @Override
        public void m_142466_(CompoundTag tag) { ticks = tag.m_128451_("Ticks"); }
    }
}
