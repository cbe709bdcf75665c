/*
 * Presents another Level as seen from one block position. At proxyPos it reports proxyState and a
 * block entity built from it, and sends block writes and removals at that position into a
 * MultiBlockEntity instead of the wrapped level. At other positions it reads the delegate, except
 * that a neighbouring cell whose raw state is the MULTI_BLOCK block is resolved to one of the
 * states and block entities that cell holds. Most remaining overrides pass their arguments
 * unchanged to the delegate. proxyState is the shared key: setProxyState and each redirected write
 * replace it, and getInnerProxyEntity lazily builds proxyEntity from it.
 */
package com.obdenix.suffocation.core;

import com.obdenix.suffocation.components.BlockInit;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipBlockStateContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.ticks.LevelTickAccess;
import net.minecraft.world.ticks.TickPriority;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.ModelDataManager;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.entity.PartEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sun.misc.Unsafe;

/**
 * Extends Level so it can be passed wherever a Level is expected. The inherited state is either
 * set by Level's constructor or copied field by field in getUnsafeInstance, while the overrides
 * below route reads and writes through delegate. Both ways of building an instance hand a supplied
 * block entity this proxy through m_142339_.
 */
public class MultiBlockLevelProxy extends Level {

    /**
     * The wrapped level. Forwarded calls read it each time rather than caching its answers, so
     * registry access, the chunk source and similar values follow the delegate at call time.
     */
    private final Level delegate;
    /**
     * Position this proxy stands in for. It is compared with equals, so any BlockPos with the same
     * coordinates takes the proxyPos branches.
     */
    private final BlockPos proxyPos;
    /**
     * State reported at proxyPos and the key for writes into multiBlockEntity. When it is null,
     * m_8055_ and the other lookups that check it fall through to the delegate.
     */
    private BlockState proxyState;
    /**
     * Block entity at proxyPos. It may hold the MultiBlockEntity container itself; in that case
     * getInnerProxyEntity tries to replace it and never returns it.
     */
    private BlockEntity proxyEntity;
    /**
     * Container that receives writes and removals at proxyPos. When it is null, those calls go to
     * the delegate instead.
     */
    private final MultiBlockEntity multiBlockEntity;

    /**
     * Reads the private static field theUnsafe by reflection. setAccessible lifts the private
     * modifier, and get(null) works because the field is static. Any reflective failure is thrown
     * to getUnsafeInstance, which wraps it.
     */
    private static Unsafe getUnsafe() throws Exception {
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return (Unsafe) f.get(null);
    }

    /**
     * Builds a proxy without running any constructor. allocateInstance gives an object whose
     * fields hold default values, so the Level state that the ordinary constructor would set up is
     * copied from the source level instead. A null delegate falls back to the level read from
     * Minecraft.m_91087_().f_91073_, and that level also becomes the proxy's delegate. Callers get
     * either a filled proxy or a RuntimeException that carries the cause.
     */
    public static MultiBlockLevelProxy getUnsafeInstance(Level delegate, BlockPos pos, BlockState state, BlockEntity entity, MultiBlockEntity multiBlockEntity) {
        Level source = delegate;
        if (source == null) {
            source = Minecraft.m_91087_().f_91073_;
        }
        try {
            Unsafe unsafe = getUnsafe();
            // No constructor of this class, of Level or of their superclasses runs here. Nothing
            // those constructors would compute exists until the copy below.
            MultiBlockLevelProxy proxy = (MultiBlockLevelProxy) unsafe.allocateInstance(MultiBlockLevelProxy.class);

            // Copy every instance field of the source level into the uninitialised proxy
            Class<?> clazz = Level.class;
            // The walk starts at Level.class, not at source.getClass(), so fields declared only by
            // the source's own subclass are not copied. It stops before Object.
            while (clazz != null && clazz != Object.class) {
                for (Field field : clazz.getDeclaredFields()) {
                    // Static fields are skipped because they belong to the class, not to either
                    // instance.
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    // The copy is shallow. Reference fields in the source and in the proxy point
                    // at the same objects, so a change made through one of them to, for example, a
                    // shared collection is seen by the other.
                    Object value = field.get(source);
                    field.set(proxy, value);
                }
                clazz = clazz.getSuperclass();
            }

            // The proxy's own fields are declared in MultiBlockLevelProxy, which the loop above
            // never visits, so they are set here. Reflection is needed because most of them are
            // final.
            setProxyField(proxy, "delegate", source);
            setProxyField(proxy, "proxyPos", pos);
            setProxyField(proxy, "proxyState", state);
            setProxyField(proxy, "proxyEntity", entity);
            setProxyField(proxy, "multiBlockEntity", multiBlockEntity);

            // Runs after every proxy field is set, so the block entity is given a proxy that
            // already has its delegate, position and state.
            if (proxy.proxyEntity != null) {
                proxy.proxyEntity.m_142339_(proxy);
            }

            return proxy;
        } catch (Exception e) {
            // Checked reflective exceptions and runtime ones are wrapped alike, so a failure here
            // never returns a half-filled proxy.
            throw new RuntimeException("CRITICAL: Failed to create unsafe level proxy instance.", e);
        }
    }

    /**
     * Looks fields up by their string names. Renaming one of the proxy's fields without changing
     * the matching string makes getDeclaredField throw NoSuchFieldException, which
     * getUnsafeInstance turns into a RuntimeException.
     */
    private static void setProxyField(MultiBlockLevelProxy proxy, String fieldName, Object value) throws Exception {
        Field field = MultiBlockLevelProxy.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(proxy, value);
    }

    /**
     * The ordinary construction path runs Level's constructor with the delegate's data. The cast
     * throws ClassCastException if the delegate's data is not a WritableLevelData. The profiler is
     * passed as a method reference, so it is read from the delegate each time it is asked for.
     */
    public MultiBlockLevelProxy(Level delegate, BlockPos pos, BlockState state, BlockEntity entity, MultiBlockEntity multiBlockEntity) {
        // The delegate's dimension key, registry access and dimension type are read once here and
        // stored in Level's fields. Overrides further down read the same values from the delegate
        // on each call instead.
        super((WritableLevelData) delegate.m_6106_(),
                delegate.m_46472_(),
                delegate.m_9598_(),
                delegate.m_204156_(),
                delegate::m_46473_,
                delegate.m_5776_(),
                false, 0L, 0);

        this.delegate = delegate;
        this.proxyPos = pos;
        this.proxyState = state;
        this.proxyEntity = entity;

        this.multiBlockEntity = multiBlockEntity;

        // Done after the fields are assigned, so the block entity receives a proxy that can
        // already answer lookups.
        if (this.proxyEntity != null) {
            this.proxyEntity.m_142339_(this);
        }

    }


    /**
     * Only replaces the stored state. Nothing is sent to the delegate or to multiBlockEntity, and
     * proxyEntity is kept. A later getInnerProxyEntity builds a new entity only if the held one is
     * null or the container.
     */
    public void setProxyState(BlockState proxyState) {
        this.proxyState = proxyState;
    }

    /**
     * A new entity is handed this proxy via m_142339_. Passing null clears the field, after which
     * getInnerProxyEntity may create a fresh entity from proxyState.
     */
    public void setProxyEntity(BlockEntity proxyEntity) {
        this.proxyEntity = proxyEntity;

        if (this.proxyEntity != null) {
            this.proxyEntity.m_142339_(this);
        }
    }

    /**
     * Lazily creates the block entity for proxyState. That happens only when there is no entity
     * yet or the held one is the MultiBlockEntity container, proxyState is non-null and reports
     * m_155947_ true, and its block is an EntityBlock. In that case m_142194_ builds an entity at
     * proxyPos, which replaces proxyEntity and is handed this proxy. If m_142194_ returns null,
     * proxyEntity becomes null and the next call tries again.
     */
    private BlockEntity getInnerProxyEntity() {

        if ((proxyEntity == null || proxyEntity instanceof MultiBlockEntity) && proxyState != null && proxyState.m_155947_() && proxyState.m_60734_() instanceof EntityBlock entityBlock) {
            proxyEntity = entityBlock.m_142194_(proxyPos, proxyState);
            if (proxyEntity != null) {
                proxyEntity.m_142339_(this);
            }
        }
        // The container is never returned. Example: proxyEntity holds the container and proxyState
        // belongs to a block that is not an EntityBlock; no entity is built, and null comes back
        // instead of the container.
        return proxyEntity instanceof MultiBlockEntity ? null : proxyEntity;
    }

    /**
     * Resolves a block state in three steps. proxyPos gives proxyState; a raw MULTI_BLOCK state
     * elsewhere is resolved against the proxy's block; anything else is the delegate's raw state.
     * With proxyState null, every position, proxyPos included, reads straight from the delegate.
     */
    @NotNull
    @Override
    public BlockState m_8055_(BlockPos pPos) {

        if (pPos.equals(proxyPos) && proxyState != null) {
            return proxyState;
        }

        BlockState rawState = delegate.m_8055_(pPos);

        // The MULTI_BLOCK resolution needs proxyState, because both branches below compare against
        // it or pass it on.
        if (rawState.m_60713_(BlockInit.MULTI_BLOCK.get()) && proxyState != null) {

            // Looks for a direction d for which pPos.m_121945_(d) equals proxyPos. The first match
            // in Direction.values() order wins, and dir stays null when none matches.
            Direction dir = null;
            for (Direction d : Direction.values()) {
                if (pPos.m_121945_(d).equals(proxyPos)) {
                    dir = d;
                    break;
                }
            }

            if (dir != null) {
                // For a cell found by the direction search, the state comes from getAppearance on
                // the raw state. The query uses the delegate, the side dir, and proxyState at
                // proxyPos as the querying state.
                return rawState.getAppearance(delegate, pPos, dir, proxyState, proxyPos);
            } else {
                // For a MULTI_BLOCK cell the direction search missed, the held states are scanned
                // for one whose Block is the same object as proxyState's block. The first such
                // state wins, so two states of the same block resolve to whichever comes first. An
                // empty list or no match gives the container's original state. A cell whose entity
                // is not a MultiBlockEntity keeps its raw state.
                if (delegate.m_7702_(pPos) instanceof com.obdenix.suffocation.core.MultiBlockEntity neighborMbe) {
                    for (BlockState theirState : neighborMbe.getContainedBlocksStates()) {
                        if (theirState.m_60734_() == proxyState.m_60734_()) return theirState;
                    }
                    return neighborMbe.getOriginalBlockState();
                }
                return rawState;
            }
        }

        return rawState;
    }

    /**
     * Derived from this.m_8055_ rather than from the delegate, so the fluid at proxyPos and at
     * resolved multi-block cells follows the same state the proxy reports for the block.
     */
    @Override
    public @NotNull FluidState m_6425_(@NotNull BlockPos pPos) {
        return m_8055_(pPos).m_60819_();
    }


    /**
     * At proxyPos this returns the inner entity, which is never the container. A neighbouring
     * MultiBlockEntity is resolved through this.m_8055_ and matched by identity against its held
     * states; the entity at the same index in its held entity list is returned, so the two lists
     * must stay aligned index for index. With proxyState null, the delegate's entity, container
     * included, comes back unchanged.
     */
    @Override
    public @Nullable BlockEntity m_7702_(BlockPos pos) {

        if (pos.equals(proxyPos)) {
            return getInnerProxyEntity();
        }

        BlockEntity rawEntity = delegate.m_7702_(pos);

        if (rawEntity instanceof com.obdenix.suffocation.core.MultiBlockEntity neighborMbe && proxyState != null) {

            // Uses the proxy's own state view, so the chosen entity matches what m_8055_ reports
            // here, including a getAppearance result for a cell the direction search found.
            BlockState targetNeighborState = m_8055_(pos);

            // Example: held states [A, B] and entities [eA, eB]. If m_8055_ returns B, the loop
            // stops at i = 1 and yields eB. The comparison uses ==, so an equal but distinct state
            // object does not match.
            for (int i = 0; i < neighborMbe.getContainedBlocksStates().size(); i++) {
                if (neighborMbe.getContainedBlocksStates().get(i) == targetNeighborState) {
                    return neighborMbe.getContainedBlocksEntity().get(i);
                }
            }

            // Reached when no held state is the resolved one, for instance when getAppearance
            // returned a state not in the list, or when the list is empty.
            return neighborMbe.getOriginalBlockEntity();
        }

        return rawEntity;
    }

    /**
     * At proxyPos this matches m_7702_. At other positions it calls this.m_7702_, so neighbouring
     * multi-block cells are resolved the same way rather than read raw from the delegate.
     */
    @Nullable
    public BlockEntity getExistingBlockEntity(BlockPos pos) {

        if (pos.equals(this.proxyPos)) {
            return getInnerProxyEntity();
        }

        return this.m_7702_(pos);
    }

    /**
     * At proxyPos the caller's block is swapped for proxyState's block before the call reaches the
     * delegate, so the delegate is named the block the proxy reports there. Without a proxyState,
     * the caller's block passes through.
     */
    @Override
    public void m_46717_(@NotNull BlockPos pos, @NotNull Block block) {

        if (pos.equals(proxyPos) && proxyState != null) {
            delegate.m_46717_(pos, proxyState.m_60734_());
        } else {
            delegate.m_46717_(pos, block);
        }
    }

    @Override
    public void m_151543_(@NotNull BlockPos pos) {
        delegate.m_151543_(pos);
    }

    /**
     * Old and new states reach the delegate exactly as the caller gave them, including at
     * proxyPos; they are not replaced with states read from the proxy.
     */
    @Override
    public void m_7260_(@NotNull BlockPos pos, @NotNull BlockState oldState, @NotNull BlockState newState, int flags) {
        delegate.m_7260_(pos, oldState, newState, flags);
    }

    /**
     * At proxyPos the inner entity is returned only when m_58903_ is the very same type object as
     * the one requested, and the unchecked cast relies on that check. Any other type, or a missing
     * entity, gives Optional.empty(). Other positions go straight to the delegate, without the
     * multi-block resolution that m_7702_ applies.
     */
    @Override
    public @NotNull <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, @NotNull BlockEntityType<T> type) {
        if (pos.equals(proxyPos)) {
            BlockEntity be = getInnerProxyEntity();
            if (be != null && be.m_58903_() == type) {
                return Optional.of((T) be);
            }
            return Optional.empty();
        }
        return delegate.m_141902_(pos, type);
    }

    @Override
    public boolean m_6933_(@NotNull BlockPos pos, @NotNull BlockState newState, int flags, int recursion) {

        // At proxyPos the write goes to multiBlockEntity and keyed by the current proxyState, which
        // then becomes the new state. flags and recursion are ignored, and the result is always
        // true. When multiBlockEntity is null, even proxyPos writes reach the delegate.
        if (pos.equals(proxyPos) && multiBlockEntity != null) {
            multiBlockEntity.updateBlockStateAtState(proxyState, newState);
            proxyState = newState;
            return true;
        }
        // Off proxyPos, or when there is no multiBlockEntity, flags and recursion reach the
        // delegate unchanged.
        return delegate.m_6933_(pos, newState, flags, recursion);
    }

    /**
     * Same redirection as m_6933_. At proxyPos with a multiBlockEntity, the write is stored under
     * the old proxyState, proxyState then takes the new value, flags are ignored and true is
     * returned.
     */
    @Override
    public boolean m_7731_(BlockPos pos, @NotNull BlockState state, int flags) {

        if (pos.equals(proxyPos) && multiBlockEntity != null) {
            multiBlockEntity.updateBlockStateAtState(proxyState, state);
            proxyState = state;
            return true;
        }
        return delegate.m_7731_(pos, state, flags);
    }

    @Override
    public boolean m_46597_(@NotNull BlockPos pos, @NotNull BlockState state) {

        // The same redirection as the other setters, with the same rule that proxyState follows the
        // write.
        if (pos.equals(proxyPos) && multiBlockEntity != null) {
            multiBlockEntity.updateBlockStateAtState(proxyState, state);
            proxyState = state;
            return true;
        }
        return delegate.m_46597_(pos, state);
    }

    /**
     * Block events go to the delegate with the caller's block at every position, proxyPos
     * included.
     */
    @Override
    public void m_7696_(@NotNull BlockPos pos, @NotNull Block block, int id, int param) {
        delegate.m_7696_(pos, block, id, param);
    }

    /**
     * Read from the delegate on each call. A proxy built by getUnsafeInstance, whose inherited
     * fields were copied, and one built by the constructor therefore give the same answer.
     */
    @Override
    public boolean m_5776_() {
        return delegate.m_5776_();
    }

    @Override
    public void m_46463_() {
        delegate.m_46463_();
    }

    @Override
    public void m_46466_() {
        delegate.m_46466_();
    }

    /**
     * Static, so it hides Level's method rather than overriding it. Calls made through this class
     * give exactly Level's result.
     */
    public static boolean m_46741_(BlockPos pos) {
        return Level.m_46741_(pos);
    }

    /**
     * Static helper that returns whatever BlockGetter.m_151361_ returns. It uses no proxy
     * instance, so proxyPos has no effect on it.
     */
    public static <T, C> T traverseBlocks(Vec3 start, Vec3 end, C context,
                                          BiFunction<C, BlockPos, T> blockFunction,
                                          Function<C, T> fallbackFunction) {
        return BlockGetter.m_151361_(start, end, context, blockFunction, fallbackFunction);
    }

    /**
     * Static pass-through to LevelHeightAccessor.m_186487_ with the given minimum Y and height.
     */
    public static LevelHeightAccessor create(int minY, int height) {
        return LevelHeightAccessor.m_186487_(minY, height);
    }

    /**
     * At proxyPos the value comes from proxyState. It is computed with this proxy as the block
     * getter, so neighbour reads inside that calculation also use the proxy's view. At other
     * positions the delegate answers.
     */
    @Override
    public int m_277185_(BlockPos pPos, Direction pDirection) {
        if (pPos.equals(proxyPos) && proxyState != null) {
            return proxyState.m_60746_(this, pPos, pDirection);
        }
        return delegate.m_277185_(pPos, pDirection);
    }

    /**
     * Same split as m_277185_, using proxyState.m_60775_ at proxyPos.
     */
    @Override
    public int m_277075_(BlockPos pPos, Direction pDirection) {
        if (pPos.equals(proxyPos) && proxyState != null) {
            return proxyState.m_60775_(this, pPos, pDirection);
        }

        return delegate.m_277075_(pPos, pDirection);
    }

    /**
     * This call and the next two have no proxyPos branch. At proxyPos they reflect the delegate's
     * stored block rather than proxyState.
     */
    @Override
    public boolean m_276867_(BlockPos pPos) {
        return delegate.m_276867_(pPos);
    }

    @Override
    public int m_277086_(BlockPos pPos) {
        return delegate.m_277086_(pPos);
    }

    @Override
    public int m_277173_(BlockPos pPos) {
        return delegate.m_277173_(pPos);
    }

    /**
     * At proxyPos the scheduled block is the delegate's raw block at that position, not the
     * caller's block and not proxyState's block. This differs from m_46717_, which substitutes
     * proxyState's block.
     */
    @Override
    public void m_186460_(BlockPos pPos, Block pBlock, int pDelay) {
        if (pPos.equals(proxyPos)) {
            delegate.m_186460_(pPos, delegate.m_8055_(pPos).m_60734_(), pDelay);
        } else {
            delegate.m_186460_(pPos, pBlock, pDelay);
        }
    }

    /**
     * Same substitution as m_186460_, with the priority forwarded unchanged.
     */
    @Override
    public void m_186464_(BlockPos pPos, Block pBlock, int pDelay, TickPriority pPriority) {
        if (pPos.equals(proxyPos)) {
            delegate.m_186464_(pPos, delegate.m_8055_(pPos).m_60734_(), pDelay, pPriority);
        } else {
            delegate.m_186464_(pPos, pBlock, pDelay, pPriority);
        }
    }

    /**
     * Fluid ticks are forwarded as given at every position; only block ticks get the proxyPos
     * substitution.
     */
    @Override
    public void m_186469_(BlockPos pPos, Fluid pFluid, int pDelay) {

        delegate.m_186469_(pPos, pFluid, pDelay);
    }

    @Override
    public void m_186473_(BlockPos pPos, Fluid pFluid, int pDelay, TickPriority pPriority) {

        delegate.m_186473_(pPos, pFluid, pDelay, pPriority);
    }

    /**
     * At proxyPos the block keyed by proxyState is removed from multiBlockEntity and true is
     * returned. pIsMoving is ignored, and proxyState and proxyEntity keep their values.
     */
    @Override
    public boolean m_7471_(BlockPos pPos, boolean pIsMoving) {

        if (pPos.equals(proxyPos) && multiBlockEntity != null) {
            multiBlockEntity.removeInnerBlock(proxyState);
            return true;
        }
        return delegate.m_7471_(pPos, pIsMoving);
    }

    /**
     * At proxyPos with a multiBlockEntity, drops come first, while proxyState still names the
     * block, and then the inner block is removed; pMaxUpdateDepth is ignored and true is returned.
     * Drops use the delegate as the level, the raw proxyEntity field (which may be null or the
     * container) and ItemStack.f_41583_ as the tool. With pDropBlock false or no proxyState, only
     * the removal happens.
     */
    @Override
    public boolean m_7740_(BlockPos pPos, boolean pDropBlock, @Nullable Entity pEntity, int pMaxUpdateDepth) {

        if (pPos.equals(proxyPos) && multiBlockEntity != null) {
            if (pDropBlock && proxyState != null) {

                Block.m_49881_(proxyState, delegate, pPos, proxyEntity, pEntity, ItemStack.f_41583_);
            }
            multiBlockEntity.removeInnerBlock(proxyState);
            return true;
        }

        return delegate.m_7740_(pPos, pDropBlock, pEntity, pMaxUpdateDepth);
    }

    /**
     * At proxyPos the change stays inside the proxy: the held entity gets m_7651_, the field is
     * cleared, and the delegate is not told. A later getInnerProxyEntity may build a new entity
     * from proxyState.
     */
    @Override
    public void m_46747_(BlockPos pos) {
        if (pos.equals(proxyPos)) {
            if (proxyEntity != null) {
                proxyEntity.m_7651_();
                proxyEntity = null;
            }
        } else {
            delegate.m_46747_(pos);
        }
    }

    /**
     * The entity's own position from m_58899_ decides where it goes. An entity at proxyPos
     * replaces proxyEntity and is handed this proxy, so the delegate does not receive it; other
     * entities go to the delegate.
     */
    @Override
    public void m_151523_(@NotNull BlockEntity blockEntity) {
        if (blockEntity.m_58899_().equals(proxyPos)) {
            this.proxyEntity = blockEntity;

            this.proxyEntity.m_142339_(this);
        } else {
            delegate.m_151523_(blockEntity);
        }
    }

    /**
     * The entity is passed to LevelSwapper.swapLevel with the delegate before the delegate adds
     * it. The swap happens whatever the delegate's add returns.
     */
    @Override
    public boolean m_7967_(@NotNull Entity entity) {

        LevelSwapper.swapLevel(entity, this.delegate);

        return this.delegate.m_7967_(entity);
    }

    @Override
    public void addFreshBlockEntities(@NotNull Collection<BlockEntity> beList) {
        // Block entities handed over in bulk go to the delegate even when one sits at proxyPos.
        // This differs from m_151523_, which keeps such an entity in the proxy.
        delegate.addFreshBlockEntities(beList);
    }

    /**
     * The server and the other world-wide queries that follow are taken from the delegate at call
     * time.
     */
    @Override
    public @Nullable MinecraftServer m_7654_() {
        return delegate.m_7654_();
    }

    @Override
    public void m_262808_(@Nullable Player player, double x, double y, double z, @NotNull Holder<SoundEvent> sound, @NotNull SoundSource source, float volume, float pitch, long seed) {
        delegate.m_262808_(player, x, y, z, sound, source, volume, pitch, seed);
    }

    @Override
    public void m_213890_(@Nullable Player pPlayer, @NotNull Entity pEntity, @NotNull Holder<SoundEvent> pSound, @NotNull SoundSource pCategory, float pVolume, float pPitch, long pSeed) {
        delegate.m_213890_(pPlayer, pEntity, pSound, pCategory, pVolume, pPitch, pSeed);
    }

    @Override
    public @NotNull String m_46464_() {
        return delegate.m_46464_();
    }

    @Override
    public @Nullable Entity m_6815_(int id) {
        return delegate.m_6815_(id);
    }

    @Override
    public @Nullable MapItemSavedData m_7489_(@NotNull String name) {
        return delegate.m_7489_(name);
    }

    @Override
    public void m_142325_(@NotNull String name, @NotNull MapItemSavedData data) {
        delegate.m_142325_(name, data);
    }

    /**
     * Registry access is read from the delegate on each call, not from the value given to Level's
     * constructor.
     */
    @Override
    public @NotNull RegistryAccess m_9598_() {
        return delegate.m_9598_();
    }

    @Override
    public int m_7354_() {
        return delegate.m_7354_();
    }

    @Override
    public void m_6801_(int type, @NotNull BlockPos pos, int data) {
        delegate.m_6801_(type, pos, data);
    }

    @Override
    public @NotNull Scoreboard m_6188_() {
        return delegate.m_6188_();
    }

    @Override
    public int m_7445_() {
        return delegate.m_7445_();
    }

    /**
     * Biome lookups have no proxyPos branch, so at proxyPos they give the delegate's biome, as at
     * any other position.
     */
    @Override
    public @NotNull Holder<Biome> m_203675_(int x, int y, int z) {
        return delegate.m_203675_(x, y, z);
    }

    @Override
    public @NotNull FeatureFlagSet m_246046_() {
        return delegate.m_246046_();
    }

    @Override
    public @NotNull RecipeManager m_7465_() {
        return delegate.m_7465_();
    }

    @Override
    public @NotNull LevelEntityGetter<Entity> m_142646_() {
        return delegate.m_142646_();
    }

    @Override
    public @NotNull LevelTickAccess<Block> m_183326_() {
        return delegate.m_183326_();
    }

    @Override
    public @NotNull LevelTickAccess<Fluid> m_183324_() {
        return delegate.m_183324_();
    }

    /**
     * The chunk source is the delegate's. Code that reads blocks through chunks therefore bypasses
     * both the proxyPos state and the multi-block resolution of m_8055_.
     */
    @Override
    public @NotNull ChunkSource m_7726_() {
        return delegate.m_7726_();
    }

    @Override
    public void m_5898_(@Nullable Player player, int type, @NotNull BlockPos pos, int data) {
        delegate.m_5898_(player, type, pos, data);
    }

    @Override
    public void m_214171_(@NotNull GameEvent event, @NotNull Vec3 position, GameEvent.@NotNull Context context) {
        delegate.m_214171_(event, position, context);
    }

    /**
     * Shading and the following position and time queries are answered by the delegate, with no
     * reference to proxyState.
     */
    @Override
    public float m_7717_(@NotNull Direction direction, boolean shade) {
        return delegate.m_7717_(direction, shade);
    }

    @Override
    public @NotNull List<? extends Player> m_6907_() {
        return delegate.m_6907_();
    }

    @Override
    public long m_8044_() {
        return delegate.m_8044_();
    }

    @Override
    public Difficulty m_46791_() {
        return delegate.m_46791_();
    }

    @Override
    public boolean m_7232_(int x, int z) {
        return delegate.m_7232_(x, z);
    }

    @Override
    public void m_6289_(BlockPos pos, Block block) {

        delegate.m_6289_(pos, block);
    }

    @Override
    public void m_247517_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {

        delegate.m_247517_(player, pos, sound, source);
    }

    @Override
    public void m_46796_(int type, BlockPos pos, int data) {

        delegate.m_46796_(type, pos, data);
    }

    @Override
    public void m_220400_(@Nullable Entity entity, GameEvent event, Vec3 position) {

        delegate.m_220400_(entity, event, position);
    }

    @Override
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {

        delegate.m_142346_(entity, event, pos);
    }

    @Override
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {

        delegate.m_220407_(event, pos, context);
    }

    /**
     * Collision and entity queries from here on go to the delegate, so shapes are built from the
     * delegate's stored blocks rather than from proxyState.
     */
    @Override
    public List<VoxelShape> m_183134_(@Nullable Entity entity, AABB box) {

        return delegate.m_183134_(entity, box);
    }

    @Override
    public boolean m_5450_(@Nullable Entity entity, VoxelShape shape) {

        return delegate.m_5450_(entity, shape);
    }

    @Override
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {

        return delegate.m_5452_(type, pos);
    }

    /**
     * Light values come from the delegate at every position, proxyPos included, so a block held
     * only in proxyState does not change them.
     */
    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {

        return delegate.m_45517_(layer, pos);
    }

    @Override
    public int m_45524_(BlockPos pos, int amount) {

        return delegate.m_45524_(pos, amount);
    }

    @Override
    public boolean m_45527_(BlockPos pos) {

        return delegate.m_45527_(pos);
    }

    @Override
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {

        return delegate.m_45752_(state, pos, context);
    }

    @Override
    public boolean m_45784_(Entity entity) {

        return delegate.m_45784_(entity);
    }

    @Override
    public boolean m_45772_(AABB box) {

        return delegate.m_45772_(box);
    }

    @Override
    public boolean m_45786_(Entity entity) {

        return delegate.m_45786_(entity);
    }

    @Override
    public boolean m_45756_(@Nullable Entity entity, AABB box) {

        return delegate.m_45756_(entity, box);
    }

    @Override
    public Iterable<VoxelShape> m_186431_(@Nullable Entity entity, AABB box) {

        return delegate.m_186431_(entity, box);
    }

    @Override
    public Iterable<VoxelShape> m_186434_(@Nullable Entity entity, AABB box) {

        return delegate.m_186434_(entity, box);
    }

    @Override
    public boolean m_186437_(@Nullable Entity entity, AABB box) {

        return delegate.m_186437_(entity, box);
    }

    @Override
    public Optional<BlockPos> m_285750_(Entity entity, AABB box) {

        return delegate.m_285750_(entity, box);
    }

    @Override
    public Optional<Vec3> m_151418_(@Nullable Entity entity, VoxelShape shape, Vec3 position, double dx, double dy, double dz) {

        return delegate.m_151418_(entity, shape, position, dx, dy, dz);
    }

    @Override
    public int m_7146_(BlockPos pos) {

        return delegate.m_7146_(pos);
    }

    @Override
    public int m_7469_() {

        return delegate.m_7469_();
    }

    /**
     * Streams the delegate's states for the box, so proxyPos appears as the delegate stores it.
     */
    @Override
    public Stream<BlockState> m_45556_(AABB box) {

        return delegate.m_45556_(box);
    }

    @Override
    public BlockHitResult m_151353_(ClipBlockStateContext context) {

        return delegate.m_151353_(context);
    }

    /**
     * Ray traces run entirely in the delegate, so a hit at proxyPos uses the delegate's block, not
     * proxyState.
     */
    @Override
    public BlockHitResult m_45547_(ClipContext context) {

        return delegate.m_45547_(context);
    }

    @Override
    public @Nullable BlockHitResult m_45558_(Vec3 from, Vec3 to, BlockPos pos, VoxelShape shape, BlockState state) {

        return delegate.m_45558_(from, to, pos, shape, state);
    }

    @Override
    public double m_45564_(VoxelShape shape, Supplier<VoxelShape> shapeSupplier) {

        return delegate.m_45564_(shape, shapeSupplier);
    }

    @Override
    public double m_45573_(BlockPos pos) {

        return delegate.m_45573_(pos);
    }

    @Override
    public List<Entity> m_6249_(@Nullable Entity entity, AABB box, Predicate<? super Entity> filter) {

        return delegate.m_6249_(entity, box, filter);
    }

    /**
     * Chunk lookups return the delegate's chunks, and blocks read from them skip the proxy's
     * overrides.
     */
    @Override
    public LevelChunk m_46745_(BlockPos pos) {

        return delegate.m_46745_(pos);
    }

    @Override
    public BiomeManager m_7062_() {

        return delegate.m_7062_();
    }

    @Override
    public List<Entity> m_45933_(@Nullable Entity entity, AABB box) {

        return delegate.m_45933_(entity, box);
    }

    @Override
    public <T extends Entity> List<T> m_45976_(Class<T> entityClass, AABB box) {

        return delegate.m_45976_(entityClass, box);
    }

    @Override
    public @Nullable Player m_5788_(double x, double y, double z, double distance, @Nullable Predicate<Entity> predicate) {

        return delegate.m_5788_(x, y, z, distance, predicate);
    }

    @Override
    public @Nullable Player m_45930_(Entity entity, double distance) {

        return delegate.m_45930_(entity, distance);
    }

    @Override
    public @Nullable Player m_45924_(double x, double y, double z, double distance, boolean spectator) {

        return delegate.m_45924_(x, y, z, distance, spectator);
    }

    @Override
    public boolean m_45914_(double x, double y, double z, double distance) {

        return delegate.m_45914_(x, y, z, distance);
    }

    @Override
    public @Nullable Player m_45946_(TargetingConditions conditions, LivingEntity entity) {

        return delegate.m_45946_(conditions, entity);
    }

    @Override
    public @Nullable Player m_45949_(TargetingConditions conditions, LivingEntity entity, double x, double y, double z) {

        return delegate.m_45949_(conditions, entity, x, y, z);
    }

    @Override
    public @Nullable Player m_45941_(TargetingConditions conditions, double x, double y, double z) {

        return delegate.m_45941_(conditions, x, y, z);
    }

    @Override
    public @Nullable <T extends LivingEntity> T m_45963_(Class<? extends T> entityClass, TargetingConditions conditions, @Nullable LivingEntity entity, double x, double y, double z, AABB box) {

        return delegate.m_45963_(entityClass, conditions, entity, x, y, z, box);
    }

    @Override
    public @Nullable <T extends LivingEntity> T m_45982_(List<? extends T> entities, TargetingConditions conditions, @Nullable LivingEntity entity, double x, double y, double z) {

        return delegate.m_45982_(entities, conditions, entity, x, y, z);
    }

    @Override
    public List<Player> m_45955_(TargetingConditions conditions, LivingEntity entity, AABB box) {

        return delegate.m_45955_(conditions, entity, box);
    }

    @Override
    public <T extends LivingEntity> List<T> m_45971_(Class<T> entityClass, TargetingConditions conditions, LivingEntity entity, AABB box) {

        return delegate.m_45971_(entityClass, conditions, entity, box);
    }

    @Override
    public @Nullable Player m_46003_(UUID uuid) {

        return delegate.m_46003_(uuid);
    }

    @Override
    public float m_46940_() {

        return delegate.m_46940_();
    }

    @Override
    public float m_46942_(float partialTick) {

        return delegate.m_46942_(partialTick);
    }

    @Override
    public int m_46941_() {

        return delegate.m_46941_();
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {

        return delegate.m_204166_(pos);
    }

    @Override
    public Stream<BlockState> m_46847_(AABB box) {

        return delegate.m_46847_(box);
    }

    @Override
    public int m_6171_(BlockPos pos, ColorResolver colorResolver) {

        return delegate.m_6171_(pos, colorResolver);
    }

    @Override
    public Holder<Biome> m_203495_(int x, int y, int z) {

        return delegate.m_203495_(x, y, z);
    }

    /**
     * Height bounds and section numbers come from the delegate, so the proxy's vertical range
     * matches the wrapped level.
     */
    @Override
    public int m_141937_() {

        return delegate.m_141937_();
    }

    @Override
    public int m_141928_() {

        return delegate.m_141928_();
    }

    @Override
    public boolean m_46859_(BlockPos pos) {

        return delegate.m_46859_(pos);
    }

    @Override
    public boolean m_46861_(BlockPos pos) {

        return delegate.m_46861_(pos);
    }

    @Override
    public float m_220419_(BlockPos pos) {

        return delegate.m_220419_(pos);
    }

    @Override
    public float m_220417_(BlockPos pos) {

        return delegate.m_220417_(pos);
    }

    @Override
    public ChunkAccess m_46865_(BlockPos pos) {

        return delegate.m_46865_(pos);
    }

    @Override
    public ChunkAccess m_46819_(int x, int z, ChunkStatus status) {

        return delegate.m_46819_(x, z, status);
    }

    @Override
    public boolean m_46801_(BlockPos pos) {

        return delegate.m_46801_(pos);
    }

    @Override
    public boolean m_46855_(AABB box) {

        return delegate.m_46855_(box);
    }

    @Override
    public int m_46803_(BlockPos pos) {

        return delegate.m_46803_(pos);
    }

    @Override
    public int m_46849_(BlockPos pos, int amount) {

        return delegate.m_46849_(pos, amount);
    }

    @Override
    public boolean m_151577_(int x, int z) {

        return delegate.m_151577_(x, z);
    }

    @Override
    public boolean m_46805_(BlockPos pos) {

        return delegate.m_46805_(pos);
    }

    /**
     * Loaded-area checks use the delegate's chunks, with no special case for proxyPos.
     */
    @Override
    public boolean isAreaLoaded(BlockPos center, int range) {

        return delegate.isAreaLoaded(center, range);
    }

    @Override
    public boolean m_46832_(BlockPos from, BlockPos to) {

        return delegate.m_46832_(from, to);
    }

    @Override
    public boolean m_46812_(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {

        return delegate.m_46812_(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public boolean m_151572_(int minX, int minZ, int maxX, int maxZ) {

        return delegate.m_151572_(minX, minZ, maxX, maxZ);
    }

    @Override
    public <T> HolderLookup<T> m_246945_(ResourceKey<? extends Registry<? extends T>> key) {

        return delegate.m_246945_(key);
    }

    @Override
    public int m_277094_(BlockPos pos, Direction direction, boolean allowNeighbor) {

        return delegate.m_277094_(pos, direction, allowNeighbor);
    }

    @Override
    public boolean m_276987_(BlockPos pos, Direction direction) {

        return delegate.m_276987_(pos, direction);
    }

    @Override
    public int m_151558_() {

        return delegate.m_151558_();
    }

    @Override
    public int m_151559_() {

        return delegate.m_151559_();
    }

    @Override
    public int m_151560_() {

        return delegate.m_151560_();
    }

    @Override
    public int m_151561_() {

        return delegate.m_151561_();
    }

    @Override
    public boolean m_151570_(BlockPos pos) {

        return delegate.m_151570_(pos);
    }

    @Override
    public boolean m_151562_(int y) {

        return delegate.m_151562_(y);
    }

    @Override
    public int m_151564_(int y) {

        return delegate.m_151564_(y);
    }

    @Override
    public int m_151566_(int sectionY) {

        return delegate.m_151566_(sectionY);
    }

    @Override
    public int m_151568_(int y) {

        return delegate.m_151568_(y);
    }

    /**
     * Goes through this.m_7740_ with an update depth of 512, so the proxyPos redirection and drop
     * handling apply; at proxyPos that depth is then ignored.
     */
    @Override
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {

        return m_7740_(pos, dropBlock, null, 512);
    }

    /**
     * Same as the two-argument form, but the breaking entity is passed on to m_7740_, where at
     * proxyPos it reaches Block.m_49881_.
     */
    @Override
    public boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {

        return m_7740_(pos, dropBlock, entity, 512);
    }

    @Override
    public float getShade(float normalX, float normalY, float normalZ, boolean shade) {

        return delegate.getShade(normalX, normalY, normalZ, shade);
    }

    /**
     * Capability queries are answered by the delegate; neither this overload nor the sided one
     * further down consults proxyEntity.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        return delegate.getCapability(cap);
    }

    /**
     * Client-only, as the annotation marks, and returns the delegate's model data manager.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public @Nullable ModelDataManager getModelDataManager() {
        return delegate.getModelDataManager();
    }

    @Override
    public Collection<PartEntity<?>> getPartEntities() {
        return delegate.getPartEntities();
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> entityClass, AABB box, Predicate<? super T> filter) {

        return delegate.m_6443_(entityClass, box, filter);
    }

    @Override
    public boolean m_46739_(BlockPos pos) {

        return delegate.m_46739_(pos);
    }

    @Override
    public LevelChunk m_6325_(int x, int z) {

        return delegate.m_6325_(x, z);
    }

    @Override
    public @Nullable ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean load) {

        return delegate.m_6522_(x, z, status, load);
    }

    /**
     * Block-change notification is forwarded with the caller's states, flags and recursion, with
     * no substitution at proxyPos.
     */
    @Override
    public void markAndNotifyBlock(BlockPos pos, @Nullable LevelChunk levelchunk, BlockState blockstate, BlockState newState, int flags, int recursion) {

        delegate.markAndNotifyBlock(pos, levelchunk, blockstate, newState, flags, recursion);
    }

    @Override
    public void m_6559_(BlockPos pos, BlockState oldState, BlockState newState) {

        delegate.m_6559_(pos, oldState, newState);
    }

    @Override
    public void m_142052_(BlockPos pos, BlockState state) {

        delegate.m_142052_(pos, state);
    }

    @Override
    public void m_6550_(BlockPos pos, BlockState oldState, BlockState newState) {

        delegate.m_6550_(pos, oldState, newState);
    }

    /**
     * Neighbour notifications in this group go to the delegate with the caller's block, so
     * proxyState is not named in them even at proxyPos.
     */
    @Override
    public void m_46672_(BlockPos pos, Block block) {

        delegate.m_46672_(pos, block);
    }

    @Override
    public void m_46590_(BlockPos pos, Block block, Direction direction) {

        delegate.m_46590_(pos, block, direction);
    }

    @Override
    public void m_46586_(BlockPos pos, Block block, BlockPos fromPos) {

        delegate.m_46586_(pos, block, fromPos);
    }

    @Override
    public void m_213960_(BlockState state, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {

        delegate.m_213960_(state, pos, block, fromPos, isMoving);
    }

    @Override
    public void m_213683_(Direction direction, BlockState state, BlockPos pos, BlockPos fromPos, int flags, int recursion) {

        delegate.m_213683_(direction, state, pos, fromPos, flags, recursion);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {

        return delegate.m_6924_(type, x, z);
    }

    /**
     * The light engine is the delegate's; light updates made through it affect the wrapped level
     * directly.
     */
    @Override
    public LevelLightEngine m_5518_() {

        return delegate.m_5518_();
    }

    @Override
    public boolean m_46461_() {

        return delegate.m_46461_();
    }

    @Override
    public boolean m_46462_() {

        return delegate.m_46462_();
    }

    @Override
    public void m_245803_(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {

        delegate.m_245803_(entity, pos, sound, source, volume, pitch);
    }

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {

        delegate.m_5594_(player, pos, sound, source, volume, pitch);
    }

    @Override
    public void m_214150_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, long seed) {

        delegate.m_214150_(player, x, y, z, sound, source, volume, pitch, seed);
    }

    @Override
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {

        delegate.m_6263_(player, x, y, z, sound, source, volume, pitch);
    }

    @Override
    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {

        delegate.m_6269_(player, entity, sound, source, volume, pitch);
    }

    @Override
    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean positional) {

        delegate.m_245747_(pos, sound, source, volume, pitch, positional);
    }

    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {

        delegate.m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay);
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {

        delegate.m_7106_(particle, x, y, z, dx, dy, dz);
    }

    @Override
    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {

        delegate.m_6493_(particle, force, x, y, z, dx, dy, dz);
    }

    @Override
    public void m_7107_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {

        delegate.m_7107_(particle, x, y, z, dx, dy, dz);
    }

    @Override
    public void m_6485_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {

        delegate.m_6485_(particle, force, x, y, z, dx, dy, dz);
    }

    @Override
    public float m_46490_(float partialTick) {

        return delegate.m_46490_(partialTick);
    }

    /**
     * Tickers are handed to the delegate's m_151525_, even for the block entity held at proxyPos.
     */
    @Override
    public void m_151525_(TickingBlockEntity ticker) {

        delegate.m_151525_(ticker);
    }

    @Override
    public <T extends Entity> void m_46653_(Consumer<T> consumer, T entity) {

        delegate.m_46653_(consumer, entity);
    }

    @Override
    public boolean m_183599_(Entity entity) {

        return delegate.m_183599_(entity);
    }

    @Override
    public boolean m_183438_(long chunkPos) {

        return delegate.m_183438_(chunkPos);
    }

    @Override
    public boolean m_220393_(BlockPos pos) {

        return delegate.m_220393_(pos);
    }

    /**
     * Explosions are created and run by the delegate, so the blocks they affect are the
     * delegate's, proxyPos included.
     */
    @Override
    public Explosion m_254849_(@Nullable Entity entity, double x, double y, double z, float radius, ExplosionInteraction interaction) {

        return delegate.m_254849_(entity, x, y, z, radius, interaction);
    }

    @Override
    public Explosion m_255391_(@Nullable Entity entity, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {

        return delegate.m_255391_(entity, x, y, z, radius, fire, interaction);
    }

    @Override
    public Explosion m_254951_(@Nullable Entity entity, @Nullable DamageSource source, @Nullable ExplosionDamageCalculator calculator, Vec3 position, float radius, boolean fire, ExplosionInteraction interaction) {

        return delegate.m_254951_(entity, source, calculator, position, radius, fire, interaction);
    }

    @Override
    public Explosion m_254877_(@Nullable Entity entity, @Nullable DamageSource source, @Nullable ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {

        return delegate.m_254877_(entity, source, calculator, x, y, z, radius, fire, interaction);
    }

    @Override
    public Explosion m_255278_(@Nullable Entity entity, @Nullable DamageSource source, @Nullable ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction, boolean spawnParticles) {

        return delegate.m_255278_(entity, source, calculator, x, y, z, radius, fire, interaction, spawnParticles);
    }

    @Override
    public boolean m_46749_(BlockPos pos) {

        return delegate.m_46749_(pos);
    }

    @Override
    public boolean m_46578_(BlockPos pos, Entity entity, Direction direction) {

        return delegate.m_46578_(pos, entity, direction);
    }

    @Override
    public boolean m_46575_(BlockPos pos, Entity entity) {

        return delegate.m_46575_(pos, entity);
    }

    @Override
    public void m_46465_() {

        delegate.m_46465_();
    }

    @Override
    public void m_46703_(boolean first, boolean second) {

        delegate.m_46703_(first, second);
    }

    @Override
    public BlockPos m_220360_() {

        return delegate.m_220360_();
    }

    @Override
    public float m_220361_() {

        return delegate.m_220361_();
    }

    /**
     * Closing the proxy closes the delegate as well, so any code that closes a proxy ends the
     * wrapped level's use too.
     */
    @Override
    public void close() throws IOException {

        delegate.close();
    }

    @Override
    public @Nullable BlockGetter m_7925_(int x, int z) {

        return delegate.m_7925_(x, z);
    }

    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> typeTest, AABB box, Predicate<? super T> filter) {

        return delegate.m_142425_(typeTest, box, filter);
    }

    @Override
    public <T extends Entity> void m_261153_(EntityTypeTest<Entity, T> typeTest, AABB box, Predicate<? super T> filter, List<? super T> result) {

        delegate.m_261153_(typeTest, box, filter, result);
    }

    @Override
    public <T extends Entity> void m_260826_(EntityTypeTest<Entity, T> typeTest, AABB box, Predicate<? super T> filter, List<? super T> result, int limit) {

        delegate.m_260826_(typeTest, box, filter, result, limit);
    }

    @Override
    public int m_5736_() {

        return delegate.m_5736_();
    }

    @Override
    public void m_7462_() {

        delegate.m_7462_();
    }

    @Override
    public long m_46467_() {

        return delegate.m_46467_();
    }

    @Override
    public long m_46468_() {

        return delegate.m_46468_();
    }

    @Override
    public boolean m_7966_(Player player, BlockPos pos) {

        return delegate.m_7966_(player, pos);
    }

    @Override
    public void m_7605_(Entity entity, byte status) {

        delegate.m_7605_(entity, status);
    }

    @Override
    public void m_269196_(Entity entity, DamageSource source) {

        delegate.m_269196_(entity, source);
    }

    /**
     * Returns the delegate's current level data; the constructor cast the same source to
     * WritableLevelData for Level's fields.
     */
    @Override
    public LevelData m_6106_() {

        return delegate.m_6106_();
    }

    @Override
    public GameRules m_46469_() {

        return delegate.m_46469_();
    }

    @Override
    public float m_46661_(float partialTick) {

        return delegate.m_46661_(partialTick);
    }

    /**
     * Setters such as this one and m_46734_ write to the delegate, not to the fields copied into
     * or set on the proxy.
     */
    @Override
    public void m_46707_(float time) {

        delegate.m_46707_(time);
    }

    @Override
    public float m_46722_(float partialTick) {

        return delegate.m_46722_(partialTick);
    }

    @Override
    public void m_46734_(float rainLevel) {

        delegate.m_46734_(rainLevel);
    }

    @Override
    public boolean m_46470_() {

        return delegate.m_46470_();
    }

    @Override
    public boolean m_46471_() {

        return delegate.m_46471_();
    }

    @Override
    public boolean m_46758_(BlockPos pos) {

        return delegate.m_46758_(pos);
    }

    @Override
    public void m_6798_(int type, BlockPos pos, int data) {

        delegate.m_6798_(type, pos, data);
    }

    @Override
    public CrashReportCategory m_6026_(CrashReport report) {

        return delegate.m_6026_(report);
    }

    @Override
    public void m_7228_(double x, double y, double z, double dx, double dy, double dz, @Nullable CompoundTag data) {

        delegate.m_7228_(x, y, z, dx, dy, dz, data);
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {

        return delegate.m_6436_(pos);
    }

    @Override
    public void m_6580_(int amount) {

        delegate.m_6580_(amount);
    }

    @Override
    public WorldBorder m_6857_() {

        return delegate.m_6857_();
    }

    /**
     * Packets are sent through the delegate; the proxy adds nothing for proxyPos.
     */
    @Override
    public void m_5503_(Packet<?> packet) {

        delegate.m_5503_(packet);
    }

    @Override
    public DimensionType m_6042_() {

        return delegate.m_6042_();
    }

    @Override
    public ResourceKey<DimensionType> m_220362_() {

        return delegate.m_220362_();
    }

    @Override
    public Holder<DimensionType> m_204156_() {

        return delegate.m_204156_();
    }

    @Override
    public ResourceKey<Level> m_46472_() {

        return delegate.m_46472_();
    }

    /**
     * Random values drawn through the proxy come from the source that the delegate's m_213780_
     * returns.
     */
    @Override
    public RandomSource m_213780_() {

        return delegate.m_213780_();
    }

    @Override
    public boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate) {

        return delegate.m_7433_(pos, predicate);
    }

    @Override
    public boolean m_142433_(BlockPos pos, Predicate<FluidState> predicate) {

        return delegate.m_142433_(pos, predicate);
    }

    @Override
    public BlockPos m_46496_(int x, int y, int z, int radius) {

        return delegate.m_46496_(x, y, z, radius);
    }

    @Override
    public boolean m_7441_() {

        return delegate.m_7441_();
    }

    /**
     * Profiler reads go to the delegate, matching the supplier given to Level's constructor.
     */
    @Override
    public ProfilerFiller m_46473_() {

        return delegate.m_46473_();
    }

    @Override
    public Supplier<ProfilerFiller> m_46658_() {

        return delegate.m_46658_();
    }

    /**
     * The entity radius is both read and raised on the delegate, so increaseMaxEntityRadius
     * through the proxy changes the wrapped level's value.
     */
    @Override
    public double getMaxEntityRadius() {

        return delegate.getMaxEntityRadius();
    }

    @Override
    public double increaseMaxEntityRadius(double value) {

        return delegate.increaseMaxEntityRadius(value);
    }

    @Override
    public long m_183596_() {

        return delegate.m_183596_();
    }

    @Override
    public DamageSources m_269111_() {

        return delegate.m_269111_();
    }

    @Override
    public void invalidateCaps() {

        delegate.invalidateCaps();
    }

    @Override
    public void reviveCaps() {

        delegate.reviveCaps();
    }

    /**
     * Sided capability queries also go to the delegate, with the side passed through unchanged.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return delegate.getCapability(cap, side);
    }

    @Override
    public int hashCode() {
        // hashCode and equals both go to the delegate, which keeps them consistent with each other
        // and puts the proxy in the same hash bucket as the delegate; equals also holds for the
        // proxy itself.
        return delegate.hashCode();
    }

    /**
     * True for the proxy itself, or whenever the delegate reports equality with obj, so a proxy
     * compared with its delegate yields whatever the delegate's equals gives for itself.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj || delegate.equals(obj);
    }

    /**
     * Text output is the delegate's, so logs and crash details name the wrapped level.
     */
    @Override
    public java.lang.String toString() {
        return delegate.toString();
    }
}
