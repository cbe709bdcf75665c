/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.SignalGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.ToolAction;

/**
 * A block with one combination of its property values. Each hook hands the call to the block's
 * matching method with this state, as the host's state does (Forge's state hooks included).
 */
public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    /** getBlock */
    public Block m_60734_() { return owner; }

    /** is(block) */
    public boolean m_60713_(Block block) { return owner == block; }

    /** is(tag): tags are not kept by the stand-in. */
    public boolean m_204336_(TagKey<Block> tag) { return false; }

    /** isAir */
    public boolean m_60795_() { return owner == Blocks.f_50016_; }

    /** hasBlockEntity */
    public boolean m_155947_() { return owner instanceof EntityBlock; }

    /** getTicker */
    public <T extends BlockEntity> BlockEntityTicker<T> m_155944_(Level level, BlockEntityType<T> type) {
        return owner instanceof EntityBlock entityBlock ? entityBlock.m_142354_(level, this, type) : null;
    }

    /** getFluidState */
    public FluidState m_60819_() { return owner.m_5888_(this); }

    /** getRenderShape */
    public RenderShape m_60799_() { return owner.m_7514_(this); }

    /** getSeed: the host's position hash. */
    public long m_60726_(BlockPos pos) {
        // Unlike the host, whose state asks its block for the seed so that a block can supply its
        // own, this stub always computes the default position hash here, so a seed defined by a
        // block is never used.
        long l = (long) (pos.m_123341_() * 3129871) ^ (long) pos.m_123343_() * 116129781L ^ (long) pos.m_123342_();
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }

    // ---- shapes

    /** getShape */
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return owner.m_5940_(this, level, pos, CollisionContext.m_82749_()); }

    /** getShape */
    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.m_5940_(this, level, pos, context); }

    /** getCollisionShape */
    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.m_5939_(this, level, pos, context); }

    /** getBlockSupportShape */
    public VoxelShape m_60816_(BlockGetter level, BlockPos pos) { return owner.m_7947_(this, level, pos); }

    /** getVisualShape */
    public VoxelShape m_60771_(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.m_5909_(this, level, pos, context); }

    /** getOcclusionShape */
    public VoxelShape m_60768_(BlockGetter level, BlockPos pos) { return owner.m_7952_(this, level, pos); }

    // ---- world hooks

    /** use */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** onRemove */
    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) { owner.m_6810_(this, level, pos, newState, isMoving); }

    /** onPlace */
    public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean isMoving) { owner.m_6807_(this, level, pos, oldState, isMoving); }

    /** updateShape */
    public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return owner.m_7417_(this, direction, neighborState, level, pos, neighborPos);
    }

    /** neighborChanged */
    public void m_60690_(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) { owner.m_6861_(this, level, pos, block, fromPos, isMoving); }

    /** updateIndirectNeighbourShapes */
    public void m_60762_(LevelAccessor level, BlockPos pos, int flags, int recursionLeft) { owner.m_7742_(this, level, pos, flags, recursionLeft); }

    /** onProjectileHit */
    public void m_60669_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { owner.m_5581_(level, state, hit, projectile); }

    /** entityInside */
    public void m_60682_(Level level, BlockPos pos, Entity entity) { owner.m_7892_(this, level, pos, entity); }

    /** attack */
    public void m_60686_(Level level, BlockPos pos, Player player) { owner.m_6256_(this, level, pos, player); }

    /** getMenuProvider */
    public MenuProvider m_60750_(Level level, BlockPos pos) { return owner.m_7246_(this, level, pos); }

    /** getDestroyProgress */
    public float m_60625_(Player player, BlockGetter level, BlockPos pos) { return owner.m_5880_(this, player, level, pos); }

    /** propagatesSkylightDown */
    public boolean m_60631_(BlockGetter level, BlockPos pos) { return owner.m_7420_(this, level, pos); }

    /** getLightBlock */
    public int m_60739_(BlockGetter level, BlockPos pos) { return owner.m_7753_(this, level, pos); }

    /** getShadeBrightness */
    public float m_60792_(BlockGetter level, BlockPos pos) { return owner.m_7749_(this, level, pos); }

    /** hasAnalogOutputSignal */
    public boolean m_60807_() { return owner.m_7278_(this); }

    /** getAnalogOutputSignal */
    public int m_60674_(Level level, BlockPos pos) { return owner.m_6782_(this, level, pos); }

    /** getSignal */
    public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) { return owner.m_6378_(this, level, pos, direction); }

    /** getDirectSignal */
    public int m_60775_(BlockGetter level, BlockPos pos, Direction direction) { return owner.m_6376_(this, level, pos, direction); }

    /** isRandomlyTicking */
    public boolean m_60823_() { return owner.m_6724_(this); }

    /** tick */
    public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213897_(this, level, pos, random); }

    /** randomTick */
    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213898_(this, level, pos, random); }

    /** getMapColor */
    public MapColor m_284242_(BlockGetter level, BlockPos pos) { return owner.getMapColor(this, level, pos, owner.m_284356_()); }

    /** isValidSpawn */
    public boolean m_60643_(BlockGetter level, BlockPos pos, EntityType<?> type) { return owner.isValidSpawn(this, level, pos, null, type); }

    /** isPathfindable */
    public boolean m_60647_(BlockGetter level, BlockPos pos, PathComputationType type) { return owner.m_7357_(this, level, pos, type); }

    // ---- Forge's state hooks

    public int getLightEmission(BlockGetter level, BlockPos pos) { return owner.getLightEmission(this, level, pos); }

    public BlockState getAppearance(BlockAndTintGetter level, BlockPos pos, Direction side, BlockState queryState, BlockPos queryPos) {
        return owner.getAppearance(this, level, pos, side, queryState, queryPos);
    }

    public void onNeighborChange(LevelReader level, BlockPos pos, BlockPos neighbor) { owner.onNeighborChange(this, level, pos, neighbor); }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) { return owner.getSoundType(this, level, pos, entity); }

    public boolean hidesNeighborFace(BlockGetter level, BlockPos pos, BlockState neighborState, Direction dir) {
        return owner.hidesNeighborFace(level, pos, this, neighborState, dir);
    }

    public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        return owner.canSustainPlant(this, level, pos, facing, plantable);
    }

    public boolean isLadder(LevelReader level, BlockPos pos, LivingEntity entity) { return owner.isLadder(this, level, pos, entity); }

    public float getEnchantPowerBonus(LevelReader level, BlockPos pos) { return owner.getEnchantPowerBonus(this, level, pos); }

    public boolean isFlammable(BlockGetter level, BlockPos pos, Direction face) { return owner.isFlammable(this, level, pos, face); }

    public int getFlammability(BlockGetter level, BlockPos pos, Direction face) { return owner.getFlammability(this, level, pos, face); }

    public int getFireSpreadSpeed(BlockGetter level, BlockPos pos, Direction face) { return owner.getFireSpreadSpeed(this, level, pos, face); }

    public void onCaughtFire(Level level, BlockPos pos, Direction face, LivingEntity igniter) { owner.onCaughtFire(this, level, pos, face, igniter); }

    public boolean isFireSource(LevelReader level, BlockPos pos, Direction side) { return owner.isFireSource(this, level, pos, side); }

    public boolean isBurning(BlockGetter level, BlockPos pos) { return owner.isBurning(this, level, pos); }

    public boolean canDropFromExplosion(BlockGetter level, BlockPos pos, Explosion explosion) { return owner.canDropFromExplosion(this, level, pos, explosion); }

    public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) { return owner.getExplosionResistance(this, level, pos, explosion); }

    public boolean canEntityDestroy(BlockGetter level, BlockPos pos, Entity entity) { return owner.canEntityDestroy(this, level, pos, entity); }

    public boolean canHarvestBlock(BlockGetter level, BlockPos pos, Player player) { return owner.canHarvestBlock(this, level, pos, player); }

    public float getFriction(LevelReader level, BlockPos pos, Entity entity) { return owner.getFriction(this, level, pos, entity); }

    public Direction getBedDirection(LevelReader level, BlockPos pos) { return owner.getBedDirection(this, level, pos); }

    public ItemStack getCloneItemStack(HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return owner.getCloneItemStack(this, target, level, pos, player);
    }

    public boolean addLandingEffects(ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int particles) {
        return owner.addLandingEffects(this, level, pos, state2, entity, particles);
    }

    public boolean addRunningEffects(Level level, BlockPos pos, Entity entity) { return owner.addRunningEffects(this, level, pos, entity); }

    public boolean isFertile(BlockGetter level, BlockPos pos) { return owner.isFertile(this, level, pos); }

    public boolean isConduitFrame(LevelReader level, BlockPos pos, BlockPos conduit) { return owner.isConduitFrame(this, level, pos, conduit); }

    public boolean isPortalFrame(BlockGetter level, BlockPos pos) { return owner.isPortalFrame(this, level, pos); }

    public int getExpDrop(LevelReader level, RandomSource random, BlockPos pos, int fortune, int silkTouch) {
        return owner.getExpDrop(this, level, random, pos, fortune, silkTouch);
    }

    public BlockState rotate(LevelAccessor level, BlockPos pos, Rotation rotation) { return owner.rotate(this, level, pos, rotation); }

    public boolean shouldCheckWeakPower(SignalGetter level, BlockPos pos, Direction side) { return owner.shouldCheckWeakPower(this, level, pos, side); }

    public BlockPathTypes getBlockPathType(BlockGetter level, BlockPos pos, Mob mob) { return owner.getBlockPathType(this, level, pos, mob); }

    public BlockPathTypes getAdjacentBlockPathType(BlockGetter level, BlockPos pos, Mob mob, BlockPathTypes originalType) {
        return owner.getAdjacentBlockPathType(this, level, pos, mob, originalType);
    }

    public boolean collisionExtendsVertically(BlockGetter level, BlockPos pos, Entity entity) {
        return owner.collisionExtendsVertically(this, level, pos, entity);
    }

    public boolean shouldDisplayFluidOverlay(BlockAndTintGetter level, BlockPos pos, FluidState fluidState) {
        return owner.shouldDisplayFluidOverlay(this, level, pos, fluidState);
    }

    public BlockState getToolModifiedState(UseOnContext context, ToolAction toolAction, boolean simulate) {
        return owner.getToolModifiedState(this, context, toolAction, simulate);
    }

    public boolean canRedstoneConnectTo(BlockGetter level, BlockPos pos, Direction direction) { return owner.canConnectRedstone(this, level, pos, direction); }

    public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState) { owner.onBlockStateChange(level, pos, oldState, this); }

    public boolean canBeHydrated(BlockGetter level, BlockPos pos, FluidState fluid, BlockPos fluidPos) {
        return owner.canBeHydrated(this, level, pos, fluid, fluidPos);
    }
}
