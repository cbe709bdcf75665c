/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.SignalGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.extensions.common.IClientBlockExtensions;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.extensions.IForgeBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements IForgeBlock {
    /** Every state made so far, in order; a state's index is its id. */
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    /** Builds the states from m_7926_; the first one is the default until m_49959_ says otherwise. */
    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.defaultState = f_49792_.m_61090_();
        // State ids here follow the order in which Block objects are constructed, so every block
        // built gets ids whether or not it is registered; in the game the ids come from the block
        // state registry instead.
        STATE_IDS.addAll(f_49792_.m_61056_());
    }

    /** getId */
    public static int m_49956_(BlockState state) {
        return STATE_IDS.indexOf(state);
    }

    /** isShapeFullBlock: one box of the shape covers the whole cube. */
    public static boolean m_49916_(VoxelShape shape) {
        // Only a single box covering the whole cube counts here; the game compares the whole shape
        // with a full cube, so several boxes that together fill it count as full there but not in
        // this stub.
        return shape.m_83299_().stream().anyMatch(b -> b.f_82288_ <= 0 && b.f_82289_ <= 0 && b.f_82290_ <= 0
                && b.f_82291_ >= 1 && b.f_82292_ >= 1 && b.f_82293_ >= 1);
    }

    /** isFaceFull: one box of the shape covers the whole face on that side. */
    public static boolean m_49918_(VoxelShape shape, Direction side) {
        int[] step = {side.m_122429_(), side.m_122430_(), side.m_122431_()};
        for (AABB b : shape.m_83299_()) {
            double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_};
            double[] hi = {b.f_82291_, b.f_82292_, b.f_82293_};
            boolean full = true;
            for (int i = 0; i < 3; i++) {
                // A face counts as full only when one box covers it; the game joins all boxes of
                // the shape, so a face filled by two boxes side by side is full there but not
                // here.
                full &= step[i] > 0 ? hi[i] >= 1 : step[i] < 0 ? lo[i] <= 0 : lo[i] <= 0 && hi[i] >= 1;
            }
            if (full) return true;
        }
        return false;
    }

    /** popResource: drops the stack as an item entity at the middle of the position (server only). */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The game also skips drops when the block-drop game rule is off and places the item at a
        // small random offset around the middle; this stub always uses the exact centre and reads
        // no game rule.
        if (level.f_46443_ || stack.m_41619_()) return;
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }

    /** dropResources: pops the state's drops at the position (server only). */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            // Unlike the game, no after-break effects such as experience are spawned here; only
            // the drops are popped.
            m_49874_(state, serverLevel, pos, blockEntity, entity, tool).forEach(stack -> m_49840_(level, pos, stack));
        }
    }

    /** shouldRenderFace: false when the block skips it or the neighbour's occlusion covers that face. */
    public static boolean m_152444_(BlockState state, BlockGetter level, BlockPos pos, Direction side, BlockPos neighborPos) {
        BlockState neighbor = level.m_8055_(neighborPos);
        if (state.m_60734_().m_6104_(state, neighbor, side)) return false;
        // The game returns true at once when the neighbour cannot occlude and compares this
        // block's own face shape with the neighbour's, so a partial neighbour face can still hide
        // a smaller face; this stub hides the face only when the neighbour's shape fully covers
        // the shared side.
        return !m_49918_(neighbor.m_60768_(level, neighborPos), side.m_122424_());
    }

    /** getDrops: the state's drops for that tool, block entity and breaker. */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        // Unlike the game, no origin position is put into the loot parameters.
        LootParams.Builder params = new LootParams.Builder(level)
                .m_287289_(LootContextParams.f_81463_, tool)
                .m_287289_(LootContextParams.f_81455_, entity)
                .m_287289_(LootContextParams.f_81462_, blockEntity);
        return state.m_60734_().m_49635_(state, params);
    }

    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { this.defaultState = state; }

    /** asItem: the registered block item of this block, or the air item. */
    public Item m_5456_() {
        for (Item item : ForgeRegistries.ITEMS) {
            if (item instanceof BlockItem blockItem && blockItem.m_40614_() == this) return item;
        }
        return Items.f_41852_;
    }

    /** Forge's getFriction */
    public float getFriction(BlockState state, LevelReader level, BlockPos pos, Entity entity) { return f_60447_; }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }

    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) { }

    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) { return pState; }

    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) { }

    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) { }

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) { }

    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) { }

    public void m_5548_(BlockGetter level, Entity entity) { }

    public void m_141997_(BlockState state, Level level, BlockPos pos, Biome.Precipitation precipitation) { }

    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { }

    public void m_7892_(BlockState blockState, Level level, BlockPos pos, Entity entity) { }

    public void m_7592_(Level level, BlockPos pos, Explosion explosion) { }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) { return InteractionResult.PASS; }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

    /**
     * Gives null here, while the game returns the block's sound type.
     */
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) { return null; }

    public void initializeClient(Consumer<IClientBlockExtensions> consumer) { }

    protected Block m_7374_() { return this; }

    public boolean m_8133_(BlockState pState, Level pLevel, BlockPos pPos, int pId, int pParam) { return false; }

    public String m_7705_() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return id == null ? "block.unregistered" : "block." + id.toString().replace(':', '.');
    }

    public MutableComponent m_49954_() { return Component.m_237115_(m_7705_()); }

    public boolean m_6104_(BlockState pState, BlockState adjacentBlockState, Direction pDirection) { return false; }

    public boolean hidesNeighborFace(BlockGetter pLevel, BlockPos pPos, BlockState pState, BlockState neighborState, Direction dir) { return false; }

    public void m_7742_(BlockState pState, LevelAccessor pLevel, BlockPos pPos, int pFlags, int pRecursionLeft) { }

    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) { return lightEmission.applyAsInt(state); }

    public RenderShape m_7514_(BlockState pState) { return RenderShape.MODEL; }

    public boolean m_7420_(BlockState state, BlockGetter pLevel, BlockPos pPos) { return false; }

    public int m_7753_(BlockState pState, BlockGetter pLevel, BlockPos pPos) { return 0; }

    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) { return 1.0F; }

    public boolean m_7923_(BlockState pState) { return false; }

    public boolean m_49967_() { return false; }

    public FeatureFlagSet m_245183_() { return null; }

    public List<ItemStack> m_49635_(BlockState pState, LootParams.Builder pParams) {
        ItemStack stack = new ItemStack(m_5456_());
        return stack.m_41619_() ? List.of() : List.of(stack);
    }

    public void m_6786_(LevelAccessor pLevel, BlockPos pPos, BlockState pState) { }

    protected void m_142387_(Level pLevel, Player pPlayer, BlockPos pPos, BlockState pState) { }

    public float m_5880_(BlockState pState, Player pPlayer, BlockGetter pLevel, BlockPos pPos) { return 0; }

    /** onRemove: a block entity goes when the block changes. */
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        if (pState.m_155947_() && !pState.m_60713_(pNewState.m_60734_())) pLevel.m_46747_(pPos);
    }

    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, LivingEntity pPlacer, ItemStack pStack) { }

    public VoxelShape m_6079_(BlockState pState, BlockGetter pLevel, BlockPos pPos) { return Shapes.m_83040_(); }

    public boolean m_222958_(BlockState state, BlockGetter level, BlockPos pos) { return m_49916_(state.m_60768_(level, pos)); }

    public boolean m_180643_(BlockState state, BlockGetter level, BlockPos pos) { return m_49916_(state.m_60742_(level, pos, CollisionContext.m_82749_())); }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) { return Shapes.m_83144_(); }

    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) { return m_5940_(pState, pLevel, pPos, pContext); }

    public VoxelShape m_7947_(BlockState pState, BlockGetter pLevel, BlockPos pPos) { return m_5939_(pState, pLevel, pPos, CollisionContext.m_82749_()); }

    public VoxelShape m_5909_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) { return m_5939_(pState, pLevel, pPos, pContext); }

    public VoxelShape m_7952_(BlockState pState, BlockGetter pLevel, BlockPos pPos) { return m_5940_(pState, pLevel, pPos, CollisionContext.m_82749_()); }

    public BlockState getAppearance(BlockState state, BlockAndTintGetter level, BlockPos pos, Direction side, BlockState queryState, BlockPos queryPos) { return state; }

    public boolean isStickyBlock(BlockState state) { return false; }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public boolean m_7899_(BlockState state) { return false; }

    /** getSignal */
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    /** getDirectSignal */
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    public boolean makesOpenTrapdoorAboveClimbable(BlockState state, LevelReader level, BlockPos pos, BlockState trapdoorState) { return false; }

    public boolean m_7278_(BlockState state) { return false; }

    public int m_6782_(BlockState pBlockState, Level pLevel, BlockPos pPos) { return 0; }

    public boolean canStickTo(BlockState state, BlockState other) { return false; }

    public boolean canSustainPlant(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pFacing, IPlantable pPlantable) { return false; }

    public boolean isLadder(BlockState pState, LevelReader pLevel, BlockPos pPos, LivingEntity pEntity) { return false; }

    /**
     * Always 0 here; in the game bookshelves give a bonus of 1.
     */
    public float getEnchantPowerBonus(BlockState state, LevelReader level, BlockPos pos) { return 0; }

    public void onCaughtFire(BlockState state, Level level, BlockPos pos, Direction direction, LivingEntity igniter) { }

    public boolean isFireSource(BlockState state, LevelReader level, BlockPos pos, Direction side) { return false; }

    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        m_7592_(level, pos, explosion);
    }

    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) { return true; }

    public void m_6256_(BlockState pState, Level pWorld, BlockPos pPos, Player pPlayer) { }

    public float getExplosionResistance(BlockState state, BlockGetter world, BlockPos pos, Explosion explosion) { return explosionResistance; }

    /**
     * Always true here; Forge refuses dragon-immune blocks to the ender dragon and limits what the
     * wither can break.
     */
    public boolean canEntityDestroy(BlockState state, BlockGetter world, BlockPos pos, Entity entity) { return true; }

    public boolean m_5946_(BlockState state, Fluid fluid) { return false; }

    public boolean m_6864_(BlockState state, BlockPlaceContext useContext) { return false; }

    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) { return false; }

    /**
     * Always 0 here, as is the spread speed below; the game reads both from the fire block's
     * tables.
     */
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) { return 0; }

    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) { return 0; }

    public boolean onTreeGrow(BlockState state, LevelReader world, BiConsumer<BlockPos, BlockState> placeFunction, RandomSource randomSource, BlockPos pos, TreeConfiguration config) { return false; }

    public boolean m_6724_(BlockState pState) { return false; }

    public boolean m_245993_(FeatureFlagSet enabledFeatures) { return true; }

    public boolean isScaffolding(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) { return false; }

    /**
     * Always true here; Forge asks whether the player's tool is correct for the block's drops.
     */
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) { return true; }

    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) { }

    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) { }

    public MapColor m_284356_() { return MapColor.f_283808_; }

    public boolean isBurning(BlockState state, BlockGetter level, BlockPos pos) { return false; }

    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        m_5707_(level, pos, state, player);
        return level.m_7731_(pos, fluid.m_76188_(), level.f_46443_ ? 11 : 3);
    }

    public boolean isBed(BlockState state, BlockGetter level, BlockPos pos, Entity player) { return this instanceof BedBlock; }

    public Optional<Vec3> getRespawnPosition(BlockState state, EntityType<?> type, LevelReader levelReader, BlockPos pos, float orientation, LivingEntity entity) { return Optional.empty(); }

    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) { return false; }

    public void setBedOccupied(BlockState state, Level level, BlockPos pos, LivingEntity sleeper, boolean occupied) { }

    public Direction getBedDirection(BlockState state, LevelReader level, BlockPos pos) { return null; }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) { return m_7397_(level, pos, state); }

    public boolean addLandingEffects(BlockState state1, ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int numberOfParticles) { return false; }

    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) { return false; }

    public boolean isFertile(BlockState state, BlockGetter level, BlockPos pos) { return false; }

    public boolean isConduitFrame(BlockState state, LevelReader level, BlockPos pos, BlockPos conduit) { return false; }

    public boolean isPortalFrame(BlockState state, BlockGetter level, BlockPos pos) { return false; }

    public int getExpDrop(BlockState state, LevelReader level, RandomSource randomSource, BlockPos pos, int fortuneLevel, int silkTouchLevel) { return 0; }

    /**
     * Returns the state unturned here; the game applies the rotation to the state.
     */
    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation direction) { return state; }

    public boolean shouldCheckWeakPower(BlockState state, SignalGetter level, BlockPos pos, Direction side) { return false; }

    public boolean getWeakChanges(BlockState state, LevelReader level, BlockPos pos) { return false; }

    public float[] getBeaconColorMultiplier(BlockState state, LevelReader level, BlockPos pos, BlockPos beaconPos) { return null; }

    public BlockState getStateAtViewpoint(BlockState state, BlockGetter level, BlockPos pos, Vec3 viewpoint) { return state; }

    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, Mob mob) { return null; }

    public BlockPathTypes getAdjacentBlockPathType(BlockState state, BlockGetter level, BlockPos pos, Mob mob, BlockPathTypes originalType) { return null; }

    public boolean collisionExtendsVertically(BlockState state, BlockGetter level, BlockPos pos, Entity collidingEntity) { return false; }

    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter level, BlockPos pos, FluidState fluidState) { return false; }

    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) { return null; }

    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return false; }

    public boolean supportsExternalFaceHiding(BlockState state) { return false; }

    public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) { }

    public boolean canBeHydrated(BlockState state, BlockGetter level, BlockPos pos, FluidState fluid, BlockPos fluidPos) { return false; }

    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) { return defaultColor; }

    public void m_49805_(ServerLevel level, BlockPos pos, int amount) { }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) { }

    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) { return false; }

    protected void m_220822_(ServerLevel level, BlockPos pos, ItemStack tool, IntProvider amount) { }

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity te, ItemStack tool) {
        m_49881_(state, level, pos, te, player, tool);
    }

    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(m_5456_()); }

    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> tooltip, TooltipFlag flag) { }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) { }

    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) { }
}
