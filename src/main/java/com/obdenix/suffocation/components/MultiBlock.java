/*
 * Makes one world position act as a stack of several blocks. A MultiBlockEntity holds the stack as
 * two parallel lists, contained states and contained block entities, and almost every block
 * callback here reads that entity at the position and forwards the call to each contained state.
 * Each forwarded call gets a proxy world for its index from the entity (getDelegateLevel,
 * getLevelAccessor, getLevelReader, getBlockGetter, getServerLevel, getBlockAndTintGetter), so
 * each inner block runs against its own view of the world. Query answers are merged in different
 * ways: some return true if any entry does, some only if all do, and others take the max, min, sum
 * or an average. Player actions pick a single entry through getTarget or getActiveTarget, swap the
 * player's level with LevelSwapper and swap it back in a finally block. The outer block state
 * holds only WATERLOGGED and LIGHT; the real contents, shapes and phantom flag live in the entity.
 */
package com.obdenix.suffocation.components;

import com.obdenix.suffocation.Suffocation;
import com.obdenix.suffocation.client.KeyBindings;
import com.obdenix.suffocation.core.CommonKeyTracker;
import com.obdenix.suffocation.core.LevelSwapper;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.obdenix.suffocation.network.ServerKeyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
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
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.SignalGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientBlockExtensions;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.ToolAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Block that holds many blocks at one position. Nearly every override first looks up the
 * MultiBlockEntity at the position and falls back to super or a fixed default when it is missing.
 * Loops always walk the contained states by index so that index i can be used to fetch both the
 * matching contained block entity and the proxy world for that slot.
 */
public class MultiBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {

    /**
     * State flag that placement sets from the fluid at the spot. Later code reads it to decide
     * whether the block reports a fluid, and to choose which of two default states replaces the
     * whole stack when an inner block fails or every entry is gone.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Light level from 0 to 15 kept on the outer state, since one state has to stand for every
     * contained block. In this class it is only given its default of 0 in the constructor, and
     * getLightEmission returns it.
     */
    public static final IntegerProperty LIGHT = IntegerProperty.m_61631_("light", 0, 15);

    // for neighbor updates and shapes
    private BlockState unwrapNeighbor(BlockState myInnerState, BlockState neighborState, LevelAccessor level, BlockPos neighborPos, BlockPos myPos) {
        if (neighborState.m_60713_(this)) {
            // Works out which face leads from myPos to neighborPos by stepping once in each of the
            // six directions. dir stays null when the two positions are not face-adjacent.
            Direction dir = null;
            for (Direction d : Direction.values()) {
                if (myPos.m_121945_(d).equals(neighborPos)) {
                    dir = d;
                    break;
                }
            }

            if (dir != null) {
                // Hands the neighbor our inner state and position as the query, so its
                // getAppearance can return whichever of its own entries fits best, using the same
                // matching rules as getAppearance below.
                return neighborState.getAppearance(level, neighborPos, dir.m_122424_(), myInnerState, myPos);
            } else {
                // block diagonal
                if (level.m_7702_(neighborPos) instanceof MultiBlockEntity neighborMbe) {
                    // Walks the neighbor's entries in list order and returns the first one built
                    // from the same block as our entry. Example: our entry is block B and the
                    // neighbor holds [A, B], so the neighbor's B state is returned.
                    for (BlockState theirState : neighborMbe.getContainedBlocksStates()) {
                        if (theirState.m_60734_() == myInnerState.m_60734_()) return theirState;
                    }
                    return neighborMbe.getOriginalBlockState();
                }
                return neighborState;
            }
        }
        return neighborState;
    }

    /**
     * Sets the default state so that a fresh block is not waterlogged and gives off no light. Both
     * properties must already exist, and the builder method below registers them.
     */
    public MultiBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false).m_61124_(LIGHT, 0));
    }

    /**
     * Registers exactly the two properties this block uses. Any m_61124_ call on a property
     * missing from this list would fail.
     */
    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED, LIGHT);
    }

    // triggered when the block is beeing placed down
    @Override
    public @Nullable BlockState m_5573_(@NotNull BlockPlaceContext context) {
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        boolean isWater = fluidstate.m_76152_() == Fluids.f_76193_;
        BlockState placementState = super.m_5573_(context);
        return placementState != null ? placementState.m_61124_(WATERLOGGED, isWater) : null;
    }

    // water
    @Override
    public @NotNull FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {

        return new MultiBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        return m_152132_(pBlockEntityType, BlockEntityInit.MULTI_BLOCK_ENTITY.get(),
                (level, pos, state, be) -> {
                    be.tick(level, pos);
                }
        );
    }

    @Override
    public @Nullable <T extends BlockEntity> GameEventListener m_214009_(@NotNull ServerLevel level, @NotNull T blockEntity) {
        return super.m_214009_(level, blockEntity);
    }

    @Override
    public void m_214162_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, pLevel);
                try {
                    containedState.m_60734_().m_214162_(containedState, proxyLevel, pPos, pRandom);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Recomputes each contained state after a neighbor changes and returns the state that should
     * now stand at this position. It returns pState to keep the MultiBlock. It returns one of two
     * default states, chosen by WATERLOGGED, to remove the MultiBlock, either when an inner block
     * throws or when no entries survive. Entries that update to an m_60795_ state are dropped as
     * items and removed from the stack.
     */
    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState pState, @NotNull Direction pDirection,
                                  @NotNull BlockState pNeighborState, @NotNull LevelAccessor pLevel,
                                  @NotNull BlockPos pCurrentPos, @NotNull BlockPos pNeighborPos) {

        // A waterlogged block has to schedule its fluid again after every shape update so that
        // water keeps flowing. The delay comes from the fluid itself.
        if (pState.m_61143_(WATERLOGGED)) {
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        BlockEntity be = pLevel.m_7702_(pCurrentPos);
        if (be instanceof MultiBlockEntity mbe) {
            boolean changed = false;
            // Surviving entries are rebuilt into new lists and swapped in only if something
            // changed. States and block entities are always appended in pairs, so index i in one
            // list keeps matching index i in the other; oldSlots records where each came from.
            List<BlockState> newStates = new ArrayList<>();
            List<BlockEntity> newEntities = new ArrayList<>();
            List<Integer> oldSlots = new ArrayList<>();
    
            // The list size is read on every pass, but nothing changes the entity's lists inside
            // the loop. Only the new lists grow, and they are swapped in after the loop.
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelAccessor proxyLevel = mbe.getLevelAccessor(i, pLevel);
    
                // The lower half of a two-block-tall state is kept exactly as it is when the
                // update comes from above. It is never asked to update, so its own check against
                // the cell above cannot change or remove it.
                if (containedState.m_61138_(BlockStateProperties.f_61401_)
                 && containedState.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER
                 && pDirection == Direction.UP) {
                    newStates.add(containedState);
                    newEntities.add(mbe.getContainedBlocksEntity().get(i));
                } else if (containedState.m_60734_() instanceof BedBlock
                        && containedState.m_61143_(BlockStateProperties.f_61391_) == BedPart.FOOT
                        && pDirection == containedState.m_61143_(BlockStateProperties.f_61374_)) {
                    newStates.add(containedState);
                    newEntities.add(mbe.getContainedBlocksEntity().get(i));
                } else {
                    // unwrap the legendary neighbor!
                    BlockState unwrappedNeighbor = unwrapNeighbor(containedState, pNeighborState, pLevel, pNeighborPos, pCurrentPos);
                    BlockState updatedState;
                    try {
                        // The update runs against this entry's accessor proxy, while the real
                        // positions are passed through unchanged.
                        updatedState = containedState.m_60728_(pDirection, unwrappedNeighbor, proxyLevel, pCurrentPos, pNeighborPos);
                    } catch (Exception e) {
                        // a contained block failed to update; destroy the whole MultiBlock
                        Suffocation.LOGGER.SendToLoggerDebug("CRITICAL ERROR: Destroying MultiBlock.", ChatFormatting.RED);
                        // Returning a different state from this method replaces the whole
                        // MultiBlock at this position, so one inner failure removes every entry.
                        // The same two-way choice between defaults, decided by WATERLOGGED, is
                        // used at each removal point in this class.
                        return pState.m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
                    }
                    // An entry whose new state reports m_60795_ has gone away. It is left out of
                    // newStates, and changed makes sure the shortened lists are written back.
                    if (updatedState.m_60795_()) {
                        changed = true;

                        // A drop can only be spawned in a real Level. Through any other accessor
                        // the entry is removed without dropping anything.
                        if (pLevel instanceof Level level) {
                            ItemStack dropStack = new ItemStack(containedState.m_60734_().m_5456_());
                            BlockEntity brokenBe = mbe.getContainedBlocksEntity().get(i);
        
                            if (brokenBe != null) {
                                // The inner entity's saved data is copied under "BlockEntityTag"
                                // only when it is not empty, so a plain block drops a plain item.
                                CompoundTag beTag = brokenBe.m_187482_();
                                if (!beTag.m_128456_()) {
                                    dropStack.m_41784_().m_128365_("BlockEntityTag", beTag);
                                }
                                // Tag type 8 is the NBT string type. A stored custom name is
                                // parsed back into a chat component and set on the dropped stack.
                                if (beTag.m_128425_("CustomName", 8)) {
                                    dropStack.m_41714_(Component.Serializer.m_130701_(beTag.m_128461_("CustomName")));
                                }
                            }
                            m_49840_(level, pCurrentPos, dropStack);
                        }
                    } else if (!updatedState.equals(containedState)) {
                        newStates.add(updatedState);
                        // new BE instance
                        if (updatedState.m_60734_() != containedState.m_60734_() && updatedState.m_155947_()) {
                            BlockEntity newBe = ((EntityBlock) updatedState.m_60734_()).m_142194_(pCurrentPos, updatedState);
                            newEntities.add(newBe);
                        } else {
                            // same BE instance
                            newEntities.add(mbe.getContainedBlocksEntity().get(i));
                        }
                        changed = true;
                    } else {
                        newStates.add(containedState);
                        newEntities.add(mbe.getContainedBlocksEntity().get(i));
                    }
                }
                // oldSlots gains index i only when this pass appended an entry, so it stays the
                // same length as newStates. Example: with entries 0, 1 and 2, where entry 1 is
                // removed, newStates holds the states from slots 0 and 2 and oldSlots is [0, 2].
                if (newStates.size() > oldSlots.size()) oldSlots.add(i);
            }
    
            if (changed) {
                // The three lists are handed over together with oldSlots, so the entity can relate
                // each surviving entry to the slot it used to occupy.
                mbe.replaceSlots(newStates, newEntities, oldSlots);
                if (pLevel instanceof Level level && !level.m_5776_()) {
                    // The outer state stays pState, so it is passed as both the old and the new
                    // state; the actual change lives only in the entity's lists. This runs only
                    // when m_5776_() is false.
                    level.m_7260_(pCurrentPos, pState, pState, 3);
                }
    
                // Once the last entry is gone the MultiBlock has nothing left to stand for, so the
                // position is replaced by the WATERLOGGED-chosen default.
                if (mbe.getContainedBlocksStates().isEmpty()) {
                    return pState.m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
                }
            }
        }
        return pState;
    }

    /**
     * Passes a neighbor change on to each contained state through its delegate level. super runs
     * first. The block reported to each entry is taken from the world at pFromPos and unwrapped
     * for that entry, rather than taken from pBlock.
     */
    @Override
    public void m_6861_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos,
                                @NotNull Block pBlock, @NotNull BlockPos pFromPos, boolean pIsMoving) {

        super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, pLevel);
    
                BlockState rawNeighborState = pLevel.m_8055_(pFromPos);
                // The neighbor is unwrapped separately for each entry, because which state of a
                // neighboring MultiBlock fits depends on this entry's own block.
                BlockState unwrappedNeighborState = unwrapNeighbor(containedState, rawNeighborState, pLevel, pFromPos, pPos);

                try {
                    containedState.m_60690_(proxyLevel, pPos, unwrappedNeighborState.m_60734_(), pFromPos, pIsMoving);
                } catch (Exception e) {
                    Suffocation.LOGGER.SendToLoggerDebug("CRITICAL ERROR: Destroying MultiBlock.", ChatFormatting.RED);
                    // A throwing inner block makes the whole position be replaced by the
                    // WATERLOGGED-chosen default state.
                    pLevel.m_46597_(pPos, pState.m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_());
                }
            }
        }
    }

    /**
     * Passes a neighbor change to every entry through that entry's reader proxy, then to super. A
     * throwing entry removes the MultiBlock, but only when the reader is a real Level, since only
     * a Level can be written to.
     */
    @Override
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockEntity containedBe = mbe.getContainedBlocksEntity().get(i); 
                LevelReader proxyLevel = mbe.getLevelReader(i, level);

                try {
                    containedState.onNeighborChange(proxyLevel, pos, neighbor);
                } catch (Exception e) {
                    // The log line names the entry that failed, taken from its block's display
                    // name, so the failure can be traced to a specific contained block.
                    Suffocation.LOGGER.SendToLoggerDebug("CRITICAL ERROR: " + containedState.m_60734_().m_49954_().getString() + " crashed on onNeighborChange. Destroying MultiBlock.", ChatFormatting.RED);
                    if (level instanceof Level realLevel) {
                        realLevel.m_46597_(pos, state.m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_());
                    }
                }
            }
        }
        super.onNeighborChange(state, level, pos, neighbor);
    }
    
    /**
     * Calls each contained block's version of this entity callback with that entry's delegate
     * level and its own contained state. Exceptions are dropped so the remaining entries still
     * run, and super runs last.
     */
    @Override
    public void m_141947_(Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Entity entity) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, level);
        
                try {
                    containedState.m_60734_().m_141947_(proxyLevel, pos, containedState, entity);
                } catch (Exception ignored) {
                }
            }
        }
        super.m_141947_(level, pos, state, entity);
    }

    /**
     * Same forwarding pattern as above, passing along the fall distance. Each entry handles the
     * fall on its own, so effects from several entries can add up.
     */
    @Override
    public void m_142072_(Level level, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull Entity entity, float fallDistance) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, level);
        
                try {
                    containedState.m_60734_().m_142072_(proxyLevel, containedState, pos, entity, fallDistance);
                } catch (Exception ignored) {
                }
            }
        }
        super.m_142072_(level, state, pos, entity, fallDistance);
    }

    @Override
    public void m_5548_(@NotNull BlockGetter level, Entity entity) {
        // The entity is looked up at the block the moving entity stands on, not from the getter
        // passed in.
        if (entity.m_9236_().m_7702_(entity.m_20097_()) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                // The proxy is built from the getter passed in, even though the entity was found
                // through the moving entity's own level.
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
        
                try {
                    containedState.m_60734_().m_5548_(proxyLevel, entity);
                } catch (Exception ignored) {
                }
            }
        }
        super.m_5548_(level, entity);
    }

    /**
     * Forwards the precipitation callback to every contained block with its delegate level,
     * dropping any exception from an entry, and then calls super.
     */
    @Override
    public void m_141997_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, Biome.@NotNull Precipitation precipitation) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, level);
        
                try {
                    containedState.m_60734_().m_141997_(containedState, proxyLevel, pos, precipitation);
                } catch (Exception ignored) {
                }
            }
        }
        super.m_141997_(state, level, pos, precipitation);
    }

    @Override
    public void m_5581_(Level level, @NotNull BlockState state, BlockHitResult hit, @NotNull Projectile projectile) {
        // The position comes from the hit result because this callback receives no position
        // argument. If the hit position holds no MultiBlockEntity, only super runs.
        BlockPos pos = hit.m_82425_();
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, level);
        
                try {
                    // Each entry is handed its own contained state in place of the outer state,
                    // together with the shared hit result and projectile.
                    containedState.m_60669_(proxyLevel, containedState, hit, projectile);
                } catch (Exception ignored) {
                }
            }
        }
        super.m_5581_(level, state, hit, projectile);
    }

    /**
     * Forwards this entity callback through each contained state's own method, using that entry's
     * delegate level. Failures are ignored and super runs last.
     */
    @Override
    public void m_7892_(@NotNull BlockState blockState, Level level, @NotNull BlockPos pos, @NotNull Entity entity) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, level);
        
                try {
                    containedState.m_60682_(proxyLevel, pos, entity);
                } catch (Exception ignored) {
                }
            }
        }
        super.m_7892_(blockState, level, pos, entity);
    }

    /**
     * Forwards the explosion callback to each contained block with its delegate level, ignoring
     * exceptions. onBlockExploded below handles drops and removal separately.
     */
    @Override
    public void m_7592_(Level level, @NotNull BlockPos pos, @NotNull Explosion explosion) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, level);
        
                try {
                    containedState.m_60734_().m_7592_(proxyLevel, pos, explosion);
                } catch (Exception ignored) {
                }
            }
        }
        super.m_7592_(level, pos, explosion);
    }
 
    /**
     * Handles a player using the block. Two held items switch phantom mode on or off. Any other
     * use is passed to a single contained entry, with the player's level swapped to that entry's
     * proxy during the call, after which the outer block is put back if the inner use replaced it.
     */
    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        
        // Without the entity there is nothing to forward to, so the use is passed on to other
        // handlers.
        if (!(pLevel.m_7702_(pPos) instanceof MultiBlockEntity multiBlockEntity)) return InteractionResult.PASS;

        ItemStack stack = pPlayer.m_21120_(pHand);
        // Holding item f_42714_ turns phantom mode on, but only while it is off. The server
        // consumes one item unless m_7500_() is true for the player, and plays a sound. Both sides
        // return the m_19078_ result for their side.
        if (stack.m_150930_(Items.f_42714_) && !multiBlockEntity.isPhantom()) {
            if (!pLevel.f_46443_) {
                if (!pPlayer.m_7500_()) {
                    stack.m_41774_(1);
                }
                multiBlockEntity.setPhantom(true);
                pLevel.m_5594_(null, pPos, SoundEvents.f_11757_, SoundSource.BLOCKS, 0.5F, 1.2F);
            }
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }

        // Holding item f_42499_ turns phantom mode back off, with the same rules for using up the
        // item and the same sound handling as the branch above.
        if (stack.m_150930_(Items.f_42499_) && multiBlockEntity.isPhantom()) {
            if (!pLevel.f_46443_) {
                if (!pPlayer.m_7500_()) {
                    stack.m_41774_(1);
                }
                multiBlockEntity.setPhantom(false);
                pLevel.m_5594_(null, pPos, SoundEvents.f_144074_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }

        // While the active-block key is held, the entry comes from getActiveTarget using the hit
        // result. Otherwise getTarget picks it from the player.
        boolean forceActive = CommonKeyTracker.isActiveBlockDown(pPlayer);
        MultiBlockEntity.InteractionTarget target = forceActive ? multiBlockEntity.getActiveTarget(pHit) : multiBlockEntity.getTarget(pPlayer);
        // A target that lacks a state or proxy levels cannot be forwarded to, so the use passes.
        if (target == null || target.state() == null || target.proxyLevels() == null) return InteractionResult.PASS;

        // The first proxy is used when m_5776_() is true and the second when it is false, so each
        // side works against its own proxy.
        Level proxyToUse = pLevel.m_5776_() ? target.proxyLevels().getFirst() : target.proxyLevels().getSecond();
        // Drops must be suppressed before the inner use runs, because the inner block may replace
        // the block at this position. Without this, the removal handler below would forward
        // removal to every entry and scatter the stack.
        multiBlockEntity.setSuppressDrops(true);
        // The player's level is swapped for the duration of the inner call, and the finally block
        // restores the real level even when the call throws.
        LevelSwapper.swapLevel(pPlayer, proxyToUse);

        InteractionResult result;
        try {
            Suffocation.LOGGER.SendToLoggerDebug("[MULTI-BLOCK] USE CALLED: STATE SET: " + target.state().m_60734_().m_49954_().getString(), ChatFormatting.WHITE);
            result = target.state().m_60664_(proxyToUse, pPlayer, pHand, target.hitResult());
        } finally {
            LevelSwapper.swapLevel(pPlayer, pLevel);
        }

        // If the inner block wrote its own state through to the world, the MultiBlock is no longer
        // there. That new state is saved as the target's entry, pState is put back with flag 3,
        // and the old entity's contents are copied into the new entity with clone.
        BlockState stateAfterInteraction = pLevel.m_8055_(pPos);
        if (!stateAfterInteraction.m_60713_(this)) {
            multiBlockEntity.updateBlockStateAtIndex(target.index(), stateAfterInteraction);
            pLevel.m_7731_(pPos, pState, 3);
            if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity newMultiBlockEntity) {
                newMultiBlockEntity.clone(multiBlockEntity);
            }
        }
        // Suppression is cleared only after the possible restore above, so the restore's own
        // removal step does not drop anything either.
        multiBlockEntity.setSuppressDrops(false);
        return result;
    }

    /**
     * Supplies the menu for the entry a nearby player is aiming at. This callback has no player
     * argument, so the nearest player within 5.0 blocks of the block centre is used, with 0.5
     * added to each coordinate. With no such player it falls back to index 0 and the original
     * state.
     */
    @Override
    public @Nullable MenuProvider m_7246_(@NotNull BlockState state, Level level, @NotNull BlockPos pos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity multiBlockEntity) {
            int targetIndex = 0;
            BlockState targetState = multiBlockEntity.getOriginalBlockState();

            Player nearestPlayer = level.m_45924_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 5.0, false);
            if (nearestPlayer != null) {
                boolean forceActive = CommonKeyTracker.isActiveBlockDown(nearestPlayer);
                MultiBlockEntity.InteractionTarget target = forceActive ? multiBlockEntity.getActiveTarget(null) : multiBlockEntity.getTarget(nearestPlayer);
                // A target found here overrides both the fallback state and the fallback index
                // together, so the proxy chosen below matches the state being asked.
                if (target != null) { targetState = target.state(); targetIndex = target.index(); }
            }
            if (targetState != null && !targetState.m_60795_()) {
                Level proxyLevel = multiBlockEntity.getDelegateLevel(targetIndex, level);
                MenuProvider originalProvider = targetState.m_60750_(proxyLevel, pos);
                if (originalProvider != null) {
                    // The inner provider is wrapped so that the menu is created while the player's
                    // level is swapped to the entry's proxy. The finally block restores the real
                    // level even if menu creation fails.
                    return new MenuProvider() {
                        @Override
                        public @NotNull Component m_5446_() {
                            return originalProvider.m_5446_();
                        }
                        @Override
                        public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inv, @NotNull Player player) {
                            LevelSwapper.swapLevel(player, proxyLevel);
                            try {
                                return originalProvider.m_7208_(id, inv, player);
                            } finally {
                                LevelSwapper.swapLevel(player, level);
                            }
                        }
                    };
                }
            }
        }
        return super.m_7246_(state, level, pos);
    }

    /**
     * Chooses the sound type. A player gets the sound of the entry they target, using that
     * target's first proxy level when one exists. Otherwise the last entry in the list is used;
     * for example, with three entries index 2 decides. An empty stack falls back to super.
     */
    @Override
    public SoundType getSoundType(BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos, @Nullable Entity entity) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            if (entity instanceof Player player) {
                MultiBlockEntity.InteractionTarget target = mbe.getTarget(player);
                if (target != null) {
                    LevelReader proxyLevel = target.proxyLevels() != null ? target.proxyLevels().getFirst() : level;
                    return target.state().getSoundType(proxyLevel, pos, entity);
                }
            }
            
            if (!mbe.getContainedBlocksStates().isEmpty()) {
                int lastIdx = mbe.getContainedBlocksStates().size() - 1;
                LevelReader proxyLevel = mbe.getLevelReader(lastIdx, level);
                return mbe.getContainedBlocksStates().get(lastIdx).getSoundType(proxyLevel, pos, entity);
            }
        }
        return super.getSoundType(state, level, pos, entity);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void initializeClient(@NotNull Consumer<IClientBlockExtensions> consumer) {
        // Spawns destroy particles for each contained state. Returning true reports that the
        // effects were handled here, and false is returned only when the entity is missing.
        consumer.accept(new IClientBlockExtensions() {
            @Override
            public boolean addDestroyEffects(BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull ParticleEngine manager) {
                if (level.m_7702_(pos) instanceof MultiBlockEntity multiBlockEntity) {
                    multiBlockEntity.getContainedBlocksStates().forEach(s -> manager.m_107355_(pos, s));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected @NotNull Block m_7374_() { return super.m_7374_(); }

    /**
     * Passes a block event to every non-null contained entity. The result is true if any of them
     * handled it, and the loop never stops early, so every entity sees the event. super is called
     * first, but its result is ignored.
     */
    @Override
    public boolean m_8133_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, int pId, int pParam) {
        super.m_8133_(pState, pLevel, pPos, pId, pParam);
        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof MultiBlockEntity mbe) {
            boolean result = false;
            for (BlockEntity containedBe : mbe.getContainedBlocksEntity()) {
                if (containedBe != null && containedBe.m_7531_(pId, pParam)) {
                    result = true;
                }
            }
            return result;
        }
        return false;
    }

    @Override
    public @NotNull String m_7705_() { return "Multi Block"; }

    @Override
    public @NotNull MutableComponent m_49954_() { return Component.m_237113_("Suffocated Blocks"); }

    @Override
    public @NotNull String toString() {
        // Built from the m_7705_ value, so it always reads MultiBlock{Multi Block}.
        return "MultiBlock{" + m_7705_() + "}";
    }

    @Override
    public boolean m_6104_(@NotNull BlockState pState, @NotNull BlockState adjacentBlockState, @NotNull Direction pDirection) {
        return false;
    }

    /**
     * A phantom MultiBlock never hides a neighbor's face. Otherwise a face is hidden as soon as
     * any entry would hide it through its own getter proxy.
     */
    @Override
    public boolean hidesNeighborFace(BlockGetter pLevel, BlockPos pPos, BlockState pState, BlockState neighborState, Direction dir) {
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            if (mbe.isPhantom()) return false;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, pLevel);
                if (containedState.hidesNeighborFace(proxyLevel, pPos, neighborState, dir)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * After super, every entry gets the same call through its accessor proxy, with the flags and
     * recursion budget passed on unchanged.
     */
    @Override
    public void m_7742_(@NotNull BlockState pState, @NotNull LevelAccessor pLevel, @NotNull BlockPos pPos, int pFlags, int pRecursionLeft) {
        super.m_7742_(pState, pLevel, pPos, pFlags, pRecursionLeft);
        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                mbe.getContainedBlocksStates().get(i).m_60762_(mbe.getLevelAccessor(i, pLevel), pPos, pFlags, pRecursionLeft);
            }
        }
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // The state may come from another block, so a missing LIGHT property counts as 0 rather
        // than failing on the read.
        return state.m_61138_(LIGHT) ? state.m_61143_(LIGHT) : 0;
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * True only if every entry passes m_60631_ through its getter proxy, and an empty stack counts
     * as true. A missing entity gives false.
     */
    @Override
    public boolean m_7420_(@NotNull BlockState state, BlockGetter pLevel, @NotNull BlockPos pPos) {
        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof MultiBlockEntity mbe) {
            if (mbe.getContainedBlocksStates().isEmpty()) return true;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, pLevel);
                if (!containedState.m_60631_(proxyLevel, pPos)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the highest value any entry reports. For example, entries giving 0 and 15 return 15.
     * A missing entity or an empty stack gives 0.
     */
    @Override
    public int m_7753_(@NotNull BlockState pState, BlockGetter pLevel, @NotNull BlockPos pPos) {
        int maxLightBlock = 0;
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, pLevel);
                maxLightBlock = Math.max(maxLightBlock, containedState.m_60739_(proxyLevel, pPos));
            }
        }
        return maxLightBlock;
    }

    /**
     * Returns the lowest value any entry reports, starting from 1.0. For example, entries giving
     * 1.0 and 0.2 return 0.2. A missing entity or an empty stack gives 1.0.
     */
    @Override
    public float m_7749_(@NotNull BlockState pState, BlockGetter pLevel, @NotNull BlockPos pPos) {
        float minShade = 1.0f;
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, pLevel);
                minShade = Math.min(minShade, containedState.m_60792_(proxyLevel, pPos));
            }
        }
        return minShade;
    }

    @Override
    public boolean m_7923_(@NotNull BlockState pState) {
        return true;
    }

    @Override
    public boolean m_49967_() {
        return true;
    }

    @Override
    public @NotNull FeatureFlagSet m_245183_() {
        return super.m_245183_();
    }

    /**
     * Builds the drop list. It falls back to super when the entity is missing or its level is not
     * a ServerLevel. With Silk Touch the whole stack drops as one MultiBlock item carrying the
     * entity's full data. Without it, each entry's drops are computed with that entry's server
     * proxy and gathered into one list.
     */
    @Override
    public @NotNull List<ItemStack> m_49635_(@NotNull BlockState pState, @NotNull LootParams.Builder pParams) {
        BlockEntity be = pParams.m_287159_(LootContextParams.f_81462_);
        if (!(be instanceof MultiBlockEntity mbe) || !(mbe.m_58904_() instanceof ServerLevel serverLevel)) {
            return super.m_49635_(pState, pParams);
        }
        
        ItemStack tool = pParams.m_287159_(LootContextParams.f_81463_);
        // A missing tool parameter becomes the empty stack, so the enchantment check and the
        // per-entry drop rolls never receive null.
        if (tool == null) tool = ItemStack.f_41583_;

        boolean hasSilkTouch = false;
        // Any exception while reading the enchantment level is treated as having no Silk Touch.
        try { if (tool.getEnchantmentLevel(Enchantments.f_44985_) > 0) hasSilkTouch = true; } catch (Exception ignored) { }

        // An empty stack never takes the Silk Touch path, and falls through to super below
        // instead.
        if (hasSilkTouch && !mbe.getContainedBlocksStates().isEmpty()) {
            ItemStack dropStack = new ItemStack(m_5456_());
            CompoundTag beTag = mbe.m_187482_();
            if (!beTag.m_128456_()) dropStack.m_41784_().m_128365_("BlockEntityTag", beTag);
            return List.of(dropStack);
        }

        List<ItemStack> combinedDrops = new ArrayList<>();
        Entity entity = pParams.m_287159_(LootContextParams.f_81455_);

        for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
            BlockState containedState = mbe.getContainedBlocksStates().get(i);
            BlockEntity containedBE = mbe.getContainedBlocksEntity().get(i);
            // Each entry's drops are rolled against its own contained entity and its own server
            // proxy, at the entity's position.
            combinedDrops.addAll(Block.m_49874_(containedState, mbe.getServerLevel(i, serverLevel), mbe.m_58899_(), containedBE, entity, tool));
        }

        // Only if no entry produced a drop does super's loot apply.
        if (!combinedDrops.isEmpty()) return combinedDrops;
        return super.m_49635_(pState, pParams);
    }

    /**
     * Forwards this callback to each contained block with that entry's accessor proxy and its own
     * state. It does nothing unless the accessor is a real Level.
     */
    @Override
    public void m_6786_(@NotNull LevelAccessor pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        if (pLevel instanceof Level) {
            BlockEntity be = pLevel.m_7702_(pPos);
            if (be instanceof MultiBlockEntity mbe) {
                for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                    BlockState containedState = mbe.getContainedBlocksStates().get(i);
                    containedState.m_60734_().m_6786_(mbe.getLevelAccessor(i, pLevel), pPos, containedState);
                }
            }
        }
    }

    /**
     * Runs only where f_46443_ is set, which this class's own log lines label as the client. When
     * a target exists, the targeted entry's state is passed to m_142052_ in place of pState, and
     * the super behavior is skipped.
     */
    @Override
    protected void m_142387_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        if (!(pLevel.f_46443_)) return;
        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof MultiBlockEntity mbe) {
            MultiBlockEntity.InteractionTarget target = mbe.getTarget(pPlayer);
            if (target != null) {
                pLevel.m_142052_(pPos, target.state());
                return;
            }
        }
        super.m_142387_(pLevel, pPlayer, pPos, pState);
    }

    /**
     * Break progress always comes from the original state, read through the proxy for index 0, no
     * matter which entry is targeted. An empty stack uses super.
     */
    @Override
    public float m_5880_(@NotNull BlockState pState, @NotNull Player pPlayer, BlockGetter pLevel, @NotNull BlockPos pPos) {
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            if (mbe.getContainedBlocksStates().isEmpty()) return super.m_5880_(pState, pPlayer, pLevel, pPos);

            BlockState originalState = mbe.getOriginalBlockState();
            BlockGetter proxyLevel = mbe.getBlockGetter(0, pLevel);
            return originalState.m_60625_(pPlayer, proxyLevel, pPos);
        }
        return super.m_5880_(pState, pPlayer, pLevel, pPos);
    }

    /**
     * Handles removal. It forwards only when the block is truly changing to another block, not to
     * another state of this block. While drops are suppressed, as during a use or an explosion,
     * only super runs. On the server, every entry gets its own removal call, but only when the
     * stack has more than one entry.
     */
    @Override
    public void m_6810_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        Suffocation.LOGGER.SendToLoggerDebug("[" + (pLevel.f_46443_ ? "CLIENT" : "SERVER") + "] MultiBlock.onRemove called. New block is: " + pNewState.m_60734_().m_49954_().getString(), ChatFormatting.WHITE);
        if (!pState.m_60713_(pNewState.m_60734_()) && pLevel.m_7702_(pPos) instanceof MultiBlockEntity multiBlockEntity) {
            if (multiBlockEntity.shouldSuppressDrops()) {
                Suffocation.LOGGER.SendToLoggerDebug("[" + (pLevel.f_46443_ ? "CLIENT" : "SERVER") + "] MultiBlock.onRemove Suppressed", ChatFormatting.WHITE);
                super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
                return;
            }
            if (!pLevel.f_46443_) {
                Suffocation.LOGGER.SendToLoggerDebug("[SERVER] MultiBlock.onRemove Removed All", ChatFormatting.WHITE);
                // With exactly one entry, no removal is forwarded to the inner block at all.
                if (multiBlockEntity.getContainedBlocksStates().size() > 1) {
                    for (int i = 0; i < multiBlockEntity.getContainedBlocksStates().size(); i++) {
                        multiBlockEntity.getContainedBlocksStates().get(i).m_60753_(multiBlockEntity.getDelegateLevel(i, pLevel), pPos, pNewState, pIsMoving);
                    }
                }
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public void m_6402_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @Nullable LivingEntity pPlacer, @NotNull ItemStack pStack) {
        // After normal placement the entity is marked changed and an update is forced, so contents
        // restored from the item's data reach clients.
        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            mbe.setChangedAndForceUpdate();
        }
    }

    @Override
    public @NotNull VoxelShape m_6079_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        // Reuses the shape method below with the empty context from m_82749_.
        return m_5940_(pState, pLevel, pPos, CollisionContext.m_82749_());
    }

    @Override
    public boolean m_222958_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            // Hands the entity's combined occlusion shape to Block.m_49916_. A missing entity
            // gives false.
            return Block.m_49916_(mbe.getCombinedOcclusionShape(level, pos));
        }
        return false;
    }

    @Override
    public boolean m_180643_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            // Same test as above, but using the combined collision shape with the empty context.
            return Block.m_49916_(mbe.getCombinedCollisionShape(level, pos, CollisionContext.m_82749_()));
        }
        return false;
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // Guards the lookup below against a null getter or position, returning Shapes.m_83040_()
        // as every shape method here does when the entity is missing.
        if (pLevel == null || pPos == null) return Shapes.m_83040_();
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity multiBlockEntity) {
            // The outline is the union the entity builds from all entries. The collision, support,
            // visual and occlusion methods below each delegate to the matching combined shape in
            // the same way.
            return multiBlockEntity.getCombinedShape(pLevel, pPos, pContext);
        }
        return Shapes.m_83040_();
    }

    @Override
    public @NotNull VoxelShape m_5939_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            return mbe.getCombinedCollisionShape(pLevel, pPos, pContext);
        }
        return Shapes.m_83040_();
    }

    @Override
    public @NotNull VoxelShape m_7947_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            return mbe.getCombinedSupportShape(pLevel, pPos);
        }
        return Shapes.m_83040_();
    }

    @Override
    public @NotNull VoxelShape m_5909_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            return mbe.getCombinedVisualShape(pLevel, pPos, pContext);
        }
        return Shapes.m_83040_();
    }

    @Override
    public @NotNull VoxelShape m_7952_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            return mbe.getCombinedOcclusionShape(pLevel, pPos);
        }
        return Shapes.m_83040_();
    }

    /**
     * Tells a querying neighbor which single contained state to treat this block as. If the
     * neighbor is also a MultiBlock, the query is first swapped for one of the neighbor's own
     * entries that matches one of ours. The stack is then searched from top to bottom for an entry
     * that fits the query, and the topmost entry is used when none does.
     */
    @Override
    public @NotNull BlockState getAppearance(@NotNull BlockState state, @NotNull BlockAndTintGetter level, @NotNull BlockPos pos, @NotNull Direction side,
    @Nullable BlockState queryState, @Nullable BlockPos queryPos) {

        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MultiBlockEntity mbe && !mbe.getContainedBlocksStates().isEmpty()) {
            BlockState targetQuery = queryState;
            // when the neighbor is another MultiBlock, query with its inner state of a block we also contain
            if (queryState != null && queryState.m_60713_(this) && queryPos != null) {
                if (level.m_7702_(queryPos) instanceof MultiBlockEntity neighborMbe) {
                    // The inner break leaves only the inner loop, so a later entry of ours can
                    // still overwrite targetQuery, and the last match found wins. Example: we hold
                    // [A, B] and the neighbor holds [B, A]. A matches the neighbor's A, then B
                    // matches the neighbor's B, so the neighbor's B becomes the query.
                    for (BlockState myState : mbe.getContainedBlocksStates()) {
                        for (BlockState theirState : neighborMbe.getContainedBlocksStates()) {
                            if (myState.m_60734_() == theirState.m_60734_()) {
                                targetQuery = theirState;
                                break;
                            }
                        }
                    }
                }
            }
            if (targetQuery != null) {
                // Searching from the end means the topmost entry wins when several fit.
                for (int i = mbe.getContainedBlocksStates().size() - 1; i >= 0; i--) {
                    BlockState containedState = mbe.getContainedBlocksStates().get(i);
                    // An entry fits if it is the same block as the query, if the query's block is
                    // an instance of the entry's block class, or if both carry the same one of the
                    // four listed tags.
                    if (containedState.m_60713_(targetQuery.m_60734_()) || containedState.m_60734_().getClass().isInstance(targetQuery.m_60734_()) ||
                    targetQuery.m_204336_(BlockTags.f_13039_) && containedState.m_204336_(BlockTags.f_13039_) ||
                    targetQuery.m_204336_(BlockTags.f_13032_) && containedState.m_204336_(BlockTags.f_13032_) ||
                    targetQuery.m_204336_(BlockTags.f_144260_) && containedState.m_204336_(BlockTags.f_144260_) ||
                    targetQuery.m_204336_(BlockTags.f_13030_) && containedState.m_204336_(BlockTags.f_13030_)) {
                        BlockAndTintGetter proxyLevel = mbe.getBlockAndTintGetter(i, level);
                        return containedState.getAppearance(proxyLevel, pos, side, targetQuery, queryPos);
                    }
                }
            }
            // With no query, or no entry that fits, the last entry in the list answers.
            int lastIdx = mbe.getContainedBlocksStates().size() - 1;
            BlockState topState = mbe.getContainedBlocksStates().get(lastIdx);
            BlockAndTintGetter proxyLevel = mbe.getBlockAndTintGetter(lastIdx, level);
            return topState.getAppearance(proxyLevel, pos, side, targetQuery, queryPos);
        }
        return super.getAppearance(state, level, pos, side, queryState, queryPos);
    }

    @Override
    public boolean isStickyBlock(@NotNull BlockState state) {
        return false;
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        return super.m_7898_(state, level, pos);
    }

    @Override
    public boolean m_7899_(@NotNull BlockState state) {
        return true;
    }

    /**
     * True if any entry would make an open trapdoor above it climbable, checked through that
     * entry's reader proxy. Otherwise the answer comes from super.
     */
    @Override
    public boolean makesOpenTrapdoorAboveClimbable(BlockState state, LevelReader level, BlockPos pos, BlockState trapdoorState) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                if (containedState.m_60734_().makesOpenTrapdoorAboveClimbable(containedState, proxyLevel, pos, trapdoorState)) {
                    return true;
                }
            }
        }
        return super.makesOpenTrapdoorAboveClimbable(state, level, pos, trapdoorState);
    }

    @Override
    public boolean m_7278_(@NotNull BlockState state) {
        return false;
    }

    /**
     * Returns the largest value any entry gives among those that pass m_60807_, each read through
     * its delegate level. For example, entries giving 3 and 7 return 7. A missing entity gives 0.
     */
    @Override
    public int m_6782_(@NotNull BlockState pBlockState, @NotNull Level pLevel, @NotNull BlockPos pPos) {
        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof MultiBlockEntity mbe) {
            int maxSignal = 0;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                if (containedState.m_60807_()) {
                    maxSignal = Math.max(maxSignal, containedState.m_60674_(mbe.getDelegateLevel(i, pLevel), pPos));
                }
            }
            return maxSignal;
        }
        return 0;
    }

    protected boolean isAir(@NotNull BlockState state) {
        return false;
    }

    @Override
    public boolean canStickTo(@NotNull BlockState state, @NotNull BlockState other) {
        return false;
    }

    /**
     * Only the top face can hold a plant. A plant is accepted if any entry would sustain it
     * through its getter proxy.
     */
    @Override
    public boolean canSustainPlant(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull Direction pFacing, @NotNull IPlantable pPlantable) {
        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof MultiBlockEntity mbe && pFacing == Direction.UP) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, pLevel);
                if (containedState.canSustainPlant(proxyLevel, pPos, pFacing, pPlantable)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The block counts as a ladder if any entry does, checked through that entry's reader proxy.
     */
    @Override
    public boolean isLadder(@NotNull BlockState pState, @NotNull LevelReader pLevel, @NotNull BlockPos pPos, @NotNull LivingEntity pEntity) {
        if (pLevel.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, pLevel);
                if (containedState.isLadder(proxyLevel, pPos, pEntity)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The bonuses of all entries are added up. For example, two entries each giving 1.0 return
     * 2.0. A missing entity gives 0.
     */
    @Override
    public float getEnchantPowerBonus(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        float totalBonus = 0.0f;
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                totalBonus += containedState.getEnchantPowerBonus(proxyLevel, pos);
            }
        }
        return totalBonus;
    }

    /**
     * Burns away the entries that are flammable from this direction: each one gets its own
     * onCaughtFire call and is removed, while the rest keep their old slot numbers. If nothing
     * survives, the position is set to the Blocks.f_50016_ default. Otherwise the Blocks.f_50083_
     * default is placed in the neighboring cell on the side the fire came from.
     */
    @Override
    public void onCaughtFire(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @Nullable Direction direction, @Nullable LivingEntity igniter) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MultiBlockEntity mbe) {
            List<BlockState> survivingStates = new ArrayList<>();
            List<BlockEntity> survivingEntities = new ArrayList<>();
            List<Integer> oldSlots = new ArrayList<>();
            boolean changed = false;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, level);
                if (containedState.isFlammable(proxyLevel, pos, direction)) {
                    containedState.onCaughtFire(proxyLevel, pos, direction, igniter);
                    changed = true;
                } else {
                    survivingStates.add(containedState);
                    survivingEntities.add(mbe.getContainedBlocksEntity().get(i));
                    // oldSlots stays aligned with the surviving lists, in the same way as in the
                    // shape update method.
                    oldSlots.add(i);
                }
            }
            if (changed) {
                mbe.replaceSlots(survivingStates, survivingEntities, oldSlots);

                if (mbe.getContainedBlocksStates().isEmpty()) {
                    level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                } else {
                    // Placing the f_50083_ state next door needs a side, so this branch requires a
                    // non-null direction.
                    assert direction != null;
                    level.m_46597_(pos.m_121945_(direction), Blocks.f_50083_.m_49966_());
                }
            }
        } else {
            super.onCaughtFire(state, level, pos, direction, igniter);
        }
    }

    @Override
    public boolean isFireSource(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos, @NotNull Direction side) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                if (containedState.isFireSource(proxyLevel, pos, side)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Explodes the stack entry by entry. Drops are suppressed so that the removal handler does not
     * forward removal to every entry. Each entry that can drop from this explosion drops its own
     * item, carrying its entity's data, and is removed. If exactly one entry is left afterwards,
     * the position is reset to the original block.
     */
    @Override
    public void onBlockExploded(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Explosion explosion) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MultiBlockEntity mbe) {
            mbe.setSuppressDrops(true);
            // The loop runs from the top index down, so removeInnerBlockAt(i) never shifts an
            // index that has not been visited yet.
            for (int i = mbe.getContainedBlocksStates().size() - 1; i >= 0; i--) {
                BlockState innerState = mbe.getContainedBlocksStates().get(i);
                if (innerState.canDropFromExplosion(level, pos, explosion)) {
                    
                    BlockEntity innerBe = mbe.getContainedBlocksEntity().get(i);
                    ItemStack dropStack = new ItemStack(innerState.m_60734_().m_5456_());
                    if (innerBe != null) {
                        CompoundTag tag = innerBe.m_187482_();
                        if (!tag.m_128456_()) dropStack.m_41784_().m_128365_("BlockEntityTag", tag);
                    }
                    Block.m_49840_(level, pos, dropStack);

                    mbe.removeInnerBlockAt(i);
                    
                    // The inner block's explosion callback runs against the real level rather than
                    // a proxy, after its entry has already been removed. Exceptions from it are
                    // ignored.
                    try { innerState.m_60734_().m_7592_(level, pos, explosion); } catch (Exception ignored) { }
                }
            }
            
            // The original state is what gets placed, not whichever entry happens to remain. The
            // original entity's saved data is loaded into the new entity, which is then marked
            // changed.
            if (mbe.getContainedBlocksStates().size() == 1) {
                BlockState originalState = mbe.getOriginalBlockState();
                BlockEntity originalEntity = mbe.getOriginalBlockEntity();

                level.m_7731_(pos, originalState, 3);
                if (originalEntity != null) {
                    BlockEntity newVanillaBE = level.m_7702_(pos);
                    if (newVanillaBE != null) {
                        newVanillaBE.m_142466_(originalEntity.m_187482_());
                        newVanillaBE.m_6596_();
                    }
                }
            }
        }
    }

    @Override
    public boolean canDropFromExplosion(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull Explosion explosion) {
        // The MultiBlock itself never drops from an explosion, since onBlockExploded already
        // produced one drop per entry.
        return false;
    }

    /**
     * Handles a player attacking the block. The key state and target are chosen as in the use
     * handler, and the hit is forwarded to only that one entry through its delegate level. super
     * runs only when no target is found.
     */
    @Override
    public void m_6256_(@NotNull BlockState pState, @NotNull Level pWorld, @NotNull BlockPos pPos, @NotNull Player pPlayer) {
        if (pWorld.m_7702_(pPos) instanceof MultiBlockEntity mbe) {
            boolean forceActive = CommonKeyTracker.isActiveBlockDown(pPlayer);
            MultiBlockEntity.InteractionTarget target = forceActive ? mbe.getActiveTarget(null) : mbe.getTarget(pPlayer);
            if (target != null && target.state() != null) {
                Level proxy = mbe.getDelegateLevel(target.index(), pWorld);
                target.state().m_60686_(proxy, pPos, pPlayer);
                return;
            }
        }
        super.m_6256_(pState, pWorld, pPos, pPlayer);
    }

    @Override
    public float getExplosionResistance(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull Explosion explosion) {
        BlockEntity be = world.m_7702_(pos);
        if (be instanceof MultiBlockEntity mbe) {
            float totalResistance = 0.0f;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, world);
                // The resistances of all contained blocks are added up. Entries of 6.0 and 3.0 give
                // 9.0.
                totalResistance += containedState.getExplosionResistance(proxyLevel, pos, explosion);
            }
            return totalResistance;
        }
        return super.getExplosionResistance(state, world, pos, explosion);
    }

    /**
     * The entity may destroy the block only if every entry allows it, and after that super must
     * allow it too.
     */
    @Override
    public boolean canEntityDestroy(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull Entity entity) {
        if (world.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, world);
                if (!containedState.canEntityDestroy(proxyLevel, pos, entity)) {
                    return false;
                }
            }
        }
        return super.canEntityDestroy(state, world, pos, entity);
    }

    @Override
    public boolean m_5946_(@NotNull BlockState state, @NotNull Fluid fluid) {
        return false;
    }

    @Override
    public boolean m_6864_(@NotNull BlockState state, @NotNull BlockPlaceContext useContext) {
        return false;
    }

    /**
     * Counts as flammable only when every entry is flammable from this face, and then super
     * decides as well. A non-flammable entry protects the whole stack.
     */
    @Override
    public boolean isFlammable(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull Direction face) {
        if (world.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, world);
                if (!containedState.isFlammable(proxyLevel, pos, face)) {
                    return false;
                }
            }
        }
        return super.isFlammable(state, world, pos, face);
    }

    /**
     * Flammability of the entries is added up. For example, entries giving 5 and 20 return 25.
     */
    @Override
    public int getFlammability(@NotNull BlockState state, BlockGetter world, @NotNull BlockPos pos, @NotNull Direction face) {
        if (world.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            int totalFlammability = 0;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, world);
                totalFlammability += containedState.getFlammability(proxyLevel, pos, face);
            }
            return totalFlammability;
        }
        return super.getFlammability(state, world, pos, face);
    }

    /**
     * Fire spread speeds are added up in the same way. For example, 30 and 60 return 90.
     */
    @Override
    public int getFireSpreadSpeed(@NotNull BlockState state, BlockGetter world, @NotNull BlockPos pos, @NotNull Direction face) {
        if (world.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            int totalSpreadSpeed = 0;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, world);
                totalSpreadSpeed += containedState.getFireSpreadSpeed(proxyLevel, pos, face);
            }
            return totalSpreadSpeed;
        }
        return super.getFireSpreadSpeed(state, world, pos, face);
    }

    @Override
    public boolean onTreeGrow(@NotNull BlockState state, @NotNull LevelReader world, @NotNull BiConsumer<BlockPos, BlockState> placeFunction, @NotNull RandomSource randomSource, @NotNull BlockPos pos, @NotNull TreeConfiguration config) {
        // Tree growth never treats this block as something to handle.
        return false;
    }

    @Override
    public boolean m_6724_(@NotNull BlockState pState) {
        return true;
    }

    @Override
    public boolean m_245993_(@NotNull FeatureFlagSet enabledFeatures) {
        return super.m_245993_(enabledFeatures);
    }

    /**
     * The block counts as scaffolding if any entry does, checked through that entry's reader
     * proxy.
     */
    @Override
    public boolean isScaffolding(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos, @NotNull LivingEntity entity) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                if (containedState.m_60734_().isScaffolding(containedState, proxyLevel, pos, entity)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any entry that can be harvested makes the whole block harvestable. Otherwise super decides.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (containedState.canHarvestBlock(proxyLevel, pos, player)) {
                    return true;
                }
            }
        }
        return super.canHarvestBlock(state, level, pos, player);
    }

    /**
     * super runs first. Then every entry gets this tick through its server proxy, and exceptions
     * are ignored.
     */
    @Override
    public void m_213897_(@NotNull BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        super.m_213897_(pState, pLevel, pPos, pRandom);
        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                ServerLevel proxyLevel = mbe.getServerLevel(i, pLevel);
                try {
                    containedState.m_222963_(proxyLevel, pPos, pRandom);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Unlike the method above, only entries that pass m_60823_ get this call. Each runs with its
     * own server proxy, and failures are ignored.
     */
    @Override
    public void m_213898_(@NotNull BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        super.m_213898_(pState, pLevel, pPos, pRandom);
        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                if (containedState.m_60823_()) {
                    ServerLevel proxyLevel = mbe.getServerLevel(i, pLevel);
                    try {
                        containedState.m_222972_(proxyLevel, pPos, pRandom);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public @NotNull MapColor m_284356_() {
        return MapColor.f_283947_;
    }

    /**
     * Returns the average friction of the entries. For example, 0.6 and 0.98 give 0.79. A missing
     * entity or an empty stack falls back to the block's own field f_60447_; the emptiness check
     * also prevents dividing by zero.
     */
    public float getFriction(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos, @Nullable Entity entity) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof MultiBlockEntity mbe && !mbe.getContainedBlocksStates().isEmpty()) {
            // average friction of all contained blocks
            float totalFriction = 0.0f;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                totalFriction += containedState.getFriction(proxyLevel, pos, entity);
            }
            return totalFriction / mbe.getContainedBlocksStates().size();
        }
        return f_60447_;
    }

    public PushReaction getPistonPushReaction(BlockState pState) {
        // Pistons treat the whole stack as fixed and do not move it.
        return PushReaction.BLOCK;
    }

    /**
     * The block counts as burning if any entry is burning. Otherwise super decides.
     */
    @Override
    public boolean isBurning(BlockState state, BlockGetter level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (containedState.isBurning(proxyLevel, pos)) {
                    return true;
                }
            }
        }
        return super.isBurning(state, level, pos);
    }

    /**
     * Player destruction is handled by the original block, using the real level rather than a
     * proxy. super is used only when the original state is missing or reports m_60795_.
     */
    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            BlockState originalState = mbe.getOriginalBlockState();
            if (originalState != null && !originalState.m_60795_()) {
                return originalState.m_60734_().onDestroyedByPlayer(originalState, level, pos, player, willHarvest, fluid);
            }
        }
        return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
    }

    @Override
    public boolean isBed(BlockState state, BlockGetter level, BlockPos pos, @Nullable Entity player) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (containedState.m_60734_().isBed(containedState, proxyLevel, pos, player)) {
                    return true;
                }
            }
        }
        return super.isBed(state, level, pos, player);
    }

    /**
     * Returns the first respawn position any entry offers, in list order.
     */
    @Override
    public Optional<Vec3> getRespawnPosition(BlockState state, EntityType<?> type, LevelReader levelReader, BlockPos pos, float orientation, @Nullable LivingEntity entity) {
        if (levelReader.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, levelReader);
                Optional<Vec3> respawnPos = containedState.m_60734_().getRespawnPosition(containedState, type, proxyLevel, pos, orientation, entity);
                if (respawnPos.isPresent()) {
                    return respawnPos;
                }
            }
        }
        return super.getRespawnPosition(state, type, levelReader, pos, orientation, entity);
    }

    /**
     * Spawning is valid if any entry allows it. Only the entity type is passed to the entries; the
     * SpawnPlacements type is not.
     */
    @Override
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (containedState.m_60643_(proxyLevel, pos, entityType)) {
                    return true;
                }
            }
        }
        return super.isValidSpawn(state, level, pos, type, entityType);
    }

    /**
     * Only the first entry that is a bed gets the occupancy change, after which the method
     * returns. When no entry is a bed, super handles it.
     */
    @Override
    public void setBedOccupied(BlockState state, Level level, BlockPos pos, LivingEntity sleeper, boolean occupied) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity multiBlockEntity) {
            for (int i = 0; i < multiBlockEntity.getContainedBlocksStates().size(); i++) {
                BlockState containedState = multiBlockEntity.getContainedBlocksStates().get(i);
                Level levelProxy = multiBlockEntity.getDelegateLevel(i, level);
                if (containedState.m_60734_().isBed(containedState, levelProxy, pos, sleeper) && levelProxy != null) {
                    containedState.m_60734_().setBedOccupied(containedState, levelProxy, pos, sleeper, occupied);
                    return;
                }
            }
        }
        super.setBedOccupied(state, level, pos, sleeper, occupied);
    }

    /**
     * Returns the first non-null bed direction in list order.
     */
    @Override
    public Direction getBedDirection(BlockState state, LevelReader level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                Direction dir = containedState.getBedDirection(proxyLevel, pos);
                if (dir != null) {
                    return dir;
                }
            }
        }
        return super.getBedDirection(state, level, pos);
    }

    /**
     * Chooses the pick-block item. The active-block key is read from the local key binding when
     * f_46443_ is set, and from ServerKeyTracker by player UUID otherwise. A getter that is not a
     * Level always counts as key up. Without a target, the original state answers through the
     * proxy for index 0.
     */
    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            boolean forceActive = false;
            if (level instanceof Level lvl) {
                forceActive = lvl.f_46443_ ? KeyBindings.ACTIVE_BLOCK_KEY.m_90857_() : ServerKeyTracker.isActiveBlock(player.m_20148_());
            }
            // A hit result that is not a BlockHitResult is passed on as null.
            MultiBlockEntity.InteractionTarget targeted = forceActive ? mbe.getActiveTarget(target instanceof BlockHitResult bhr ? bhr : null) : mbe.getTarget(player);
            if (targeted != null && targeted.state() != null) {
                BlockGetter proxyLevel = targeted.proxyLevels() != null ? targeted.proxyLevels().getFirst() : level;
                return targeted.state().getCloneItemStack(target, proxyLevel, pos, player);
            }
            BlockState blockState = mbe.getOriginalBlockState();
            if (blockState != null && !blockState.m_60795_()) {
                BlockGetter proxyLevel = mbe.getBlockGetter(0, level);
                return blockState.getCloneItemStack(target, proxyLevel, pos, player);
            }
        }
        return super.getCloneItemStack(state, target, level, pos, player);
    }

    @Override
    public boolean addLandingEffects(BlockState state1, ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int numberOfParticles) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity multiBlockEntity) {
            // The particle count is split across the entries and 1 is added before truncating. For
            // example, 10 particles over 3 entries gives 10/3 + 1 = 4.33, so 4. If no entry
            // handles it, super also receives the reduced count.
            numberOfParticles = (int) ((float) numberOfParticles / multiBlockEntity.getContainedBlocksStates().size() + 1.0f);
            for (BlockState containedState : multiBlockEntity.getContainedBlocksStates()) {
                // The first entry that reports it handled the effect stops the loop. Entries are
                // called with the real level rather than a proxy.
                if (containedState.addLandingEffects(level, pos, state2, entity, numberOfParticles)) {
                    return true;
                }
            }
        }
        return super.addLandingEffects(state1, level, pos, state2, entity, numberOfParticles);
    }

    @Override
    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            BlockState blockState = mbe.getOriginalBlockState();
            if (blockState != null) {
                // Running effects always come from the original state, through the proxy for index
                // 0.
                return blockState.addRunningEffects(mbe.getDelegateLevel(0, level), pos, entity);
            }
        }
        return super.addRunningEffects(state, level, pos, entity);
    }

    /**
     * The block counts as fertile if any entry is, checked through its getter proxy.
     */
    @Override
    public boolean isFertile(BlockState state, BlockGetter level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (containedState.isFertile(proxyLevel, pos)) {
                    return true;
                }
            }
        }
        return super.isFertile(state, level, pos);
    }

    /**
     * Any entry that is a conduit frame makes the whole block one.
     */
    @Override
    public boolean isConduitFrame(BlockState state, LevelReader level, BlockPos pos, BlockPos conduit) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                if (containedState.isConduitFrame(proxyLevel, pos, conduit)) {
                    return true;
                }
            }
        }
        return super.isConduitFrame(state, level, pos, conduit);
    }

    /**
     * Any entry that is a portal frame makes the whole block one.
     */
    @Override
    public boolean isPortalFrame(BlockState state, BlockGetter level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (containedState.isPortalFrame(proxyLevel, pos)) {
                    return true;
                }
            }
        }
        return super.isPortalFrame(state, level, pos);
    }

    /**
     * Experience from all entries is added up. Entries that report m_60795_ are skipped, and so
     * are null entries.
     */
    @Override
    public int getExpDrop(BlockState state, LevelReader level, RandomSource randomSource, BlockPos pos, int fortuneLevel, int silkTouchLevel) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            int drop = 0;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                if (containedState != null && !containedState.m_60795_()) {
                    drop += containedState.getExpDrop(proxyLevel, randomSource, pos, fortuneLevel, silkTouchLevel);
                }
            }
            return drop;
        }
        return super.getExpDrop(state, level, randomSource, pos, fortuneLevel, silkTouchLevel);
    }

    /**
     * Rotates every entry and stores it back at its index. If those writes left something other
     * than this block at the position, pState is put back and the contents are copied across with
     * clone. Otherwise the entity is only marked changed.
     */
    @Override
    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation direction) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState original = mbe.getContainedBlocksStates().get(i);
                LevelAccessor proxyLevel = mbe.getLevelAccessor(i, level);
                BlockState rotated = original.rotate(proxyLevel, pos, direction);
                mbe.updateBlockStateAtIndex(i, rotated);
            }
            if (!level.m_8055_(pos).m_60713_(this)) {
                level.m_7731_(pos, state, 3);
                if (level.m_7702_(pos) instanceof MultiBlockEntity newMbe) {
                    newMbe.clone(mbe);
                }
            } else {
                mbe.setChangedAndForceUpdate();
            }
        }
        return super.rotate(state, level, pos, direction);
    }

    /**
     * Any entry that wants weak power checked turns the check on. This query runs against the real
     * getter rather than a proxy.
     */
    @Override
    public boolean shouldCheckWeakPower(BlockState state, SignalGetter level, BlockPos pos, Direction side) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity multiBlockEntity) {
            for (BlockState containedState : multiBlockEntity.getContainedBlocksStates()) {
                if (containedState.shouldCheckWeakPower(level, pos, side)) {
                    return true;
                }
            }
        }
        return super.shouldCheckWeakPower(state, level, pos, side);
    }

    /**
     * Any entry that reacts to weak changes makes the whole block react.
     */
    @Override
    public boolean getWeakChanges(BlockState state, LevelReader level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                if (containedState.m_60734_().getWeakChanges(containedState, proxyLevel, pos)) {
                    return true;
                }
            }
        }
        return super.getWeakChanges(state, level, pos);
    }

    /**
     * Blends the beacon colors of the entries with a running pairwise average, so later entries
     * weigh more. Example: red values 1.0, 0.0 and 0.0 give 0.5 after the second entry and 0.25
     * after the third. count only records whether any color was found.
     */
    @Override
    public float @Nullable [] getBeaconColorMultiplier(BlockState state, LevelReader level, BlockPos pos, BlockPos beaconPos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            float[] blendedColor = null;
            int count = 0;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                float[] color = containedState.m_60734_().getBeaconColorMultiplier(containedState, proxyLevel, pos, beaconPos);
                if (color != null) {
                    if (blendedColor == null) {
                        blendedColor = new float[]{color[0], color[1], color[2]};
                    } else {
                        blendedColor[0] = (blendedColor[0] + color[0]) / 2.0f;
                        blendedColor[1] = (blendedColor[1] + color[1]) / 2.0f;
                        blendedColor[2] = (blendedColor[2] + color[2]) / 2.0f;
                    }
                    count++;
                }
            }
            if (count > 0) {
                return blendedColor;
            }
        }
        return super.getBeaconColorMultiplier(state, level, pos, beaconPos);
    }

    /**
     * Returns the view state of the first entry whose shape box contains the viewpoint. The box is
     * taken from m_83215_ and tested with m_82393_, and the viewpoint is first shifted by the
     * block position.
     */
    @Override
    public BlockState getStateAtViewpoint(BlockState state, BlockGetter level, BlockPos pos, Vec3 viewpoint) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                VoxelShape shape = containedState.m_60808_(proxyLevel, pos);
                // viewpoint relative to the block origin
                if (shape.m_83215_().m_82393_(viewpoint.f_82479_ - pos.m_123341_(), viewpoint.f_82480_ - pos.m_123342_(), viewpoint.f_82481_ - pos.m_123343_())) {
                    return containedState.m_60734_().getStateAtViewpoint(containedState, proxyLevel, pos, viewpoint);
                }
            }
        }
        return super.getStateAtViewpoint(state, level, pos, viewpoint);
    }

    /**
     * Picks the most restrictive path type among the entries. The first non-null type starts as
     * the current answer. A later damaging type is returned at once. DANGER_FIRE or DANGER_OTHER
     * always replaces the current answer. BLOCKED or FENCE replaces it unless the current answer
     * is DANGER_FIRE. Example: OPEN, then DANGER_FIRE, then BLOCKED gives DANGER_FIRE, while OPEN,
     * then DANGER_OTHER, then BLOCKED gives BLOCKED.
     */
    @Override
    public @Nullable BlockPathTypes getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, @Nullable Mob mob) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            BlockPathTypes worstType = null;
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                BlockPathTypes type = containedState.getBlockPathType(proxyLevel, pos, mob);
                if (type == null) continue;
                if (worstType == null) {
                    worstType = type;
                    continue;
                }
                // damaging types win immediately
                if (type == BlockPathTypes.LAVA || type == BlockPathTypes.DAMAGE_FIRE || type == BlockPathTypes.DAMAGE_OTHER) {
                    return type;
                }
                if (type == BlockPathTypes.DANGER_FIRE || type == BlockPathTypes.DANGER_OTHER) {
                    worstType = type;
                } else if ((type == BlockPathTypes.BLOCKED || type == BlockPathTypes.FENCE) && worstType != BlockPathTypes.DANGER_FIRE) {
                    worstType = type;
                }
            }
            if (worstType != null) {
                return worstType;
            }
        }
        return super.getBlockPathType(state, level, pos, mob);
    }

    /**
     * Returns the first entry's answer that is non-null and differs from originalType. Otherwise
     * super decides.
     */
    @Override
    public @Nullable BlockPathTypes getAdjacentBlockPathType(BlockState state, BlockGetter level, BlockPos pos, @Nullable Mob mob, BlockPathTypes originalType) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                BlockPathTypes type = containedState.getAdjacentBlockPathType(proxyLevel, pos, mob, originalType);
                if (type != null && type != originalType) {
                    return type;
                }
            }
        }
        return super.getAdjacentBlockPathType(state, level, pos, mob, originalType);
    }

    public boolean isSlimeBlock(BlockState state) {
        return false;
    }

    /**
     * Collision reaches upward if any entry's collision does.
     */
    @Override
    public boolean collisionExtendsVertically(BlockState state, BlockGetter level, BlockPos pos, Entity collidingEntity) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (containedState.collisionExtendsVertically(proxyLevel, pos, collidingEntity)) {
                    return true;
                }
            }
        }
        return super.collisionExtendsVertically(state, level, pos, collidingEntity);
    }

    /**
     * The fluid overlay is shown if any entry would show it, checked through that entry's tint
     * getter proxy.
     */
    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter level, BlockPos pos, FluidState fluidState) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockAndTintGetter proxyLevel = mbe.getBlockAndTintGetter(i, level);
                if (containedState.shouldDisplayFluidOverlay(proxyLevel, pos, fluidState)) {
                    return true;
                }
            }
        }
        return super.shouldDisplayFluidOverlay(state, level, pos, fluidState);
    }

    /**
     * Applies a tool action to the targeted entry only. When not simulating, the modified state is
     * stored at the target's index. The outer state is returned unchanged in both cases, so the
     * MultiBlock stays in place while a non-null answer still reports that the action applies.
     */
    @Override
    public @Nullable BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe && context.m_43723_() != null) {
            MultiBlockEntity.InteractionTarget target = mbe.getTarget(context.m_43723_());
            if (target != null && target.state() != null) {
                BlockState modifiedState = target.state().getToolModifiedState(context, toolAction, simulate);
                if (modifiedState != null) {
                    if (!simulate) {
                        mbe.updateBlockStateAtIndex(target.index(), modifiedState);
                    }
                    return state;
                }
            }
        }
        return super.getToolModifiedState(state, context, toolAction, simulate);
    }

    /**
     * Redstone connects if any entry can connect, if any entry is the Blocks.f_50088_ block, or if
     * any entry is a RedStoneWireBlock.
     */
    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (containedState.canRedstoneConnectTo(proxyLevel, pos, direction) || containedState.m_60713_(Blocks.f_50088_) || containedState.m_60734_() instanceof RedStoneWireBlock) {
                    return true;
                }
            }
        }
        return super.canConnectRedstone(state, level, pos, direction);
    }

    @Override
    public boolean supportsExternalFaceHiding(BlockState state) {
        return super.supportsExternalFaceHiding(state);
    }

    /**
     * Each entry is told about the change with only the old state, which is what the
     * contained-state form of this call takes. super gets the full set of arguments.
     */
    @Override
    public void onBlockStateChange(LevelReader level, BlockPos pos, BlockState oldState, BlockState newState) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                LevelReader proxyLevel = mbe.getLevelReader(i, level);
                containedState.onBlockStateChange(proxyLevel, pos, oldState);
            }
        }
        super.onBlockStateChange(level, pos, oldState, newState);
    }

    /**
     * The block can be hydrated if any entry can.
     */
    @Override
    public boolean canBeHydrated(BlockState state, BlockGetter level, BlockPos pos, FluidState fluid, BlockPos fluidPos) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (containedState.canBeHydrated(proxyLevel, pos, fluid, fluidPos)) {
                    return true;
                }
            }
        }
        return super.canBeHydrated(state, level, pos, fluid, fluidPos);
    }

    /**
     * Returns the first entry color that is neither null nor MapColor.f_283808_. When none
     * qualifies, super decides.
     */
    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                MapColor mapColor = containedState.m_284242_(proxyLevel, pos);
                if (mapColor != null && mapColor != MapColor.f_283808_) {
                    return mapColor;
                }
            }
        }
        return super.getMapColor(state, level, pos, defaultColor);
    }

    public boolean m_48673_(@NotNull BlockState state) {
        return false;
    }

    public float m_7325_() {
        return 6.0f;
    }

    @Override
    public void m_49805_(@NotNull ServerLevel level, @NotNull BlockPos pos, int amount) {
        super.m_49805_(level, pos, amount);
    }

    /**
     * Returns the strongest signal any entry emits toward this direction. For example, entries
     * giving 0 and 15 return 15.
     */
    public int m_6378_(@NotNull BlockState state, BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        int maxSignal = 0;
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                int signal = containedState.m_60746_(proxyLevel, pos, direction);
                if (signal > maxSignal) {
                    maxSignal = signal;
                }
            }
        }
        return maxSignal;
    }

    /**
     * Same maximum as above, but for the other signal query.
     */
    public int m_6376_(@NotNull BlockState state, BlockGetter level, @NotNull BlockPos pos, @NotNull Direction direction) {
        int maxSignal = 0;
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                int signal = containedState.m_60775_(proxyLevel, pos, direction);
                if (signal > maxSignal) {
                    maxSignal = signal;
                }
            }
        }
        return maxSignal;
    }

    /**
     * Forwards to the entries only when the previous state's block differs from this one.
     * Switching between states of the MultiBlock itself, such as when the use handler restores
     * pState, does not run the entries' handlers again.
     */
    @Override
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!state.m_60713_(oldState.m_60734_()) && level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                Level proxyLevel = mbe.getDelegateLevel(i, level);
                containedState.m_60696_(proxyLevel, pos, oldState, isMoving);
            }
        }
        super.m_6807_(state, level, pos, oldState, isMoving);
    }

    /**
     * Mobs can path through only if every entry allows the given computation type. super still has
     * to agree.
     */
    @Override
    public boolean m_7357_(@NotNull BlockState state, BlockGetter level, @NotNull BlockPos pos, @NotNull PathComputationType type) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);
                BlockGetter proxyLevel = mbe.getBlockGetter(i, level);
                if (!containedState.m_60647_(proxyLevel, pos, type)) {
                    return false;
                }
            }
        }
        return super.m_7357_(state, level, pos, type);
    }

    @Override
    protected void m_220822_(@NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull ItemStack tool, @NotNull IntProvider amount) {
        super.m_220822_(level, pos, tool, amount);
    }

    @Override
    public void m_6240_(@NotNull Level level, @NotNull Player player, @NotNull BlockPos pos, @NotNull BlockState state, @Nullable BlockEntity te, @NotNull ItemStack tool) {
        super.m_6240_(level, player, pos, state, te, tool);
    }

    /**
     * Returns one MultiBlock item carrying the entity's full data, so the whole stack can be
     * placed again as it was.
     */
    @Override
    public @NotNull ItemStack m_7397_(BlockGetter level, @NotNull BlockPos pos, @NotNull BlockState state) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            ItemStack stack = new ItemStack(m_5456_());
            CompoundTag beTag = mbe.m_187482_();
            if (!beTag.m_128456_()) stack.m_41784_().m_128365_("BlockEntityTag", beTag);
            return stack;
        }
        return super.m_7397_(level, pos, state);
    }

    @Override
    public boolean m_6044_(BlockGetter level, BlockPos pos, BlockState state, Fluid fluid) {
        // Explicitly selects the SimpleWaterloggedBlock implementation for this and the three
        // methods below, instead of any inherited one.
        return SimpleWaterloggedBlock.super.m_6044_(level, pos, state, fluid);
    }

    @Override
    public boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState) {
        return SimpleWaterloggedBlock.super.m_7361_(level, pos, state, fluidState);
    }

    @Override
    public ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state) {
        return SimpleWaterloggedBlock.super.m_142598_(level, pos, state);
    }

    @Override
    public Optional<SoundEvent> m_142298_() {
        return SimpleWaterloggedBlock.super.m_142298_();
    }

    /**
     * Lists the stack's contents from the item's "BlockEntityTag" data. Tag type 10 is the NBT
     * compound type, used for the "ContainedBlocks" list. At most 5 entries are named, the entry
     * at "ActiveIndex" is marked with a star, and the rest are summarized. Example: with 8
     * entries, five are listed and then "... and 3 more". An item without "BlockEntityTag" is
     * shown as an empty shell.
     */
    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        super.m_5871_(stack, level, tooltip, flag);
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("BlockEntityTag")) {
            CompoundTag beTag = tag.m_128469_("BlockEntityTag");
            if (beTag.m_128441_("ContainedBlocks")) {
                ListTag list = beTag.m_128437_("ContainedBlocks", 10);
                int activeIndex = beTag.m_128451_("ActiveIndex");
                boolean isPhantom = beTag.m_128471_("IsPhantom");
                tooltip.add(Component.m_237113_("suffocate anything! while keeping the original blocks functionalities."));
                tooltip.add(Component.m_237113_("\u2500 MultiBlock Contents (" + list.size() + ") \u2500").m_130940_(ChatFormatting.GOLD));
                if (isPhantom) {
                    tooltip.add(Component.m_237113_(" [Phantom Mode]").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
                }
                int maxDisplay = 5;
                for (int i = 0; i < Math.min(list.size(), maxDisplay); i++) {
                    CompoundTag blockData = list.m_128728_(i);
                    CompoundTag stateTag = blockData.m_128469_("state");
                    // Each entry's "state" compound is parsed back into a state through the block
                    // registry lookup, only so that its block's name can be shown.
                    BlockState innerState = NbtUtils.m_247651_(BuiltInRegistries.f_256975_.m_255303_(), stateTag);
                    MutableComponent blockName = innerState.m_60734_().m_49954_().m_6881_();
                    if (i == activeIndex) {
                        tooltip.add(Component.m_237113_(" \u2605 ").m_130940_(ChatFormatting.YELLOW).m_7220_(blockName.m_130940_(ChatFormatting.WHITE)));
                    } else {
                        tooltip.add(Component.m_237113_(" - ").m_130940_(ChatFormatting.DARK_GRAY).m_7220_(blockName.m_130940_(ChatFormatting.GRAY)));
                    }
                }
                if (list.size() > maxDisplay) {
                    int remaining = list.size() - maxDisplay;
                    tooltip.add(Component.m_237113_("   ... and " + remaining + " more").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
                }
            }
        } else {
            tooltip.add(Component.m_237113_("Empty Shell").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237113_("Combine blocks in-world to use.").m_130940_(ChatFormatting.GRAY));
        }
    }

    /**
     * Each contained block gets this player callback through its delegate level and its own state,
     * and then super runs.
     */
    @Override
    public void m_5707_(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Player player) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState innerState = mbe.getContainedBlocksStates().get(i);
                Level proxy = mbe.getDelegateLevel(i, level);
                innerState.m_60734_().m_5707_(proxy, pos, innerState, player);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    /**
     * Each contained block gets this callback with the real server level rather than a proxy, and
     * then super runs.
     */
    @Override
    public void m_213646_(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull ItemStack stack, boolean dropExperience) {
        if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState innerState = mbe.getContainedBlocksStates().get(i);
                innerState.m_60734_().m_213646_(innerState, level, pos, stack, dropExperience);
            }
        }
        super.m_213646_(state, level, pos, stack, dropExperience);
    }

}
