/*
 * Presents a ServerLevel in which one position, proxyPos, shows proxyState and an inner block
 * entity in place of what the wrapped level holds there. Nearly every other call is forwarded to
 * delegate. At proxyPos, reads return proxyState and an entity built lazily from it. At other
 * positions holding the multi-block, reads are mapped to an appearance or to a matching contained
 * state and entity of that position's MultiBlockEntity. When multiBlockEntity is set, writes and
 * removals at proxyPos update it and proxyState instead of the wrapped world. Instances come
 * either from the full ServerLevel constructor or from getUnsafeInstance, which skips constructors
 * and copies the delegate's inherited fields; proxyState and proxyEntity are the mutable state
 * shared by the reads, the writes and the setters.
 */
package com.obdenix.suffocation.core;

import com.google.common.annotations.VisibleForTesting;
import com.obdenix.suffocation.components.BlockInit;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ProgressListener;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.RandomSequences;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raids;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ClipBlockStateContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.StructureManager;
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
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.dimension.end.EndDragonFight;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.portal.PortalForcer;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.ticks.LevelTicks;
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
 * Subclasses ServerLevel so it can be passed wherever a ServerLevel is expected. The overrides
 * below send work to delegate instead of to the superclass state this object inherits. That
 * inherited state is either built by the long constructor or copied from delegate in
 * getUnsafeInstance.
 */
public class MultiBlockServerLevelProxy  extends ServerLevel {
    /**
     * The wrapped level. Every override that does not special-case proxyPos forwards here, and
     * methods run on delegate dispatch to delegate's own implementations, so they never consult
     * this proxy's substitutions.
     */
    private final ServerLevel delegate;
    /**
     * The single position whose reads, writes and removals are redirected. Every check uses
     * equals, so any BlockPos with the same coordinates matches, not only this instance.
     */
    private final BlockPos proxyPos;
    /**
     * Not final: replaced through setProxyState and by this proxy's own writes at proxyPos. When
     * null, reads at proxyPos fall through to the delegate.
     */
    private BlockState proxyState;
    /**
     * Block entity reported at proxyPos. It may hold a MultiBlockEntity, which getInnerProxyEntity
     * never exposes and replaces with a freshly created entity when proxyState allows. m_46747_
     * clears it, and m_151523_ and setProxyEntity replace it.
     */
    private BlockEntity proxyEntity;
    /**
     * Holder of the contained blocks. Writes and removals at proxyPos go to it only when it is
     * non-null; with null they fall through to delegate even at proxyPos. m_7696_ also reads its
     * state when it is set.
     */
    private final MultiBlockEntity multiBlockEntity;

    /**
     * Runs the full ServerLevel constructor with the leading arguments, so this path builds level
     * state of its own; only the last five arguments configure the proxy. getUnsafeInstance is the
     * other way to get an instance and never reaches this constructor.
     */
    public MultiBlockServerLevelProxy(MinecraftServer pServer, Executor pDispatcher, LevelStorageSource.LevelStorageAccess pLevelStorageAccess, ServerLevelData pServerLevelData, ResourceKey<Level> pDimension, LevelStem pLevelStem, ChunkProgressListener pProgressListener, boolean pIsDebug, long pBiomeZoomSeed, List<CustomSpawner> pCustomSpawners, boolean pTickTime, @Nullable RandomSequences pRandomSequences, ServerLevel delegate, BlockPos pos, BlockState state, BlockEntity entity, MultiBlockEntity multiBlockEntity) {
        super(pServer, pDispatcher, pLevelStorageAccess, pServerLevelData, pDimension, pLevelStem, pProgressListener, pIsDebug, pBiomeZoomSeed, pCustomSpawners, pTickTime, pRandomSequences);
        this.delegate = delegate;
        this.proxyPos = pos;
        this.proxyState = state;
        this.proxyEntity = entity;
        this.multiBlockEntity = multiBlockEntity;

        // Binds the starting entity to this proxy through m_142339_, after every proxy field has
        // been assigned. A null entity is allowed and simply skipped.
        if (this.proxyEntity != null) {
            this.proxyEntity.m_142339_(this);
        }
    }
    /**
     * Obtains the Unsafe singleton by reading its private static field theUnsafe; get(null) works
     * because the field is static. Any reflection failure is thrown as a checked exception to
     * getUnsafeInstance, which wraps it.
     */
    private static Unsafe getUnsafe() throws Exception {
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return (Unsafe) f.get(null);
    }

    /**
     * Builds a proxy without running any constructor: allocateInstance yields an object whose
     * fields all hold defaults. The loop then copies every non-static field of ServerLevel and of
     * each superclass below Object from delegate, and setProxyField fills the five proxy fields.
     * Although typed Level, delegate must really be a ServerLevel, because Field.get on
     * ServerLevel's fields and the write into the ServerLevel-typed delegate field both reject
     * other types.
     */
    public static MultiBlockServerLevelProxy getUnsafeInstance(Level delegate, BlockPos pos, BlockState state, BlockEntity entity, MultiBlockEntity multiBlockEntity) {
        try {
            Unsafe unsafe = getUnsafe();
            MultiBlockServerLevelProxy proxy = (MultiBlockServerLevelProxy) unsafe.allocateInstance(MultiBlockServerLevelProxy.class);

            // Копируем все нестатические поля ServerLevel и его предков из delegate через рефлексию
            Class<?> clazz = ServerLevel.class;
            // Walks from ServerLevel up through Level and its ancestors, stopping before Object.
            // Fields declared in this proxy class are not part of the walk, so setProxyField sets
            // them afterwards.
            while (clazz != null && clazz != Object.class) {
                for (Field field : clazz.getDeclaredFields()) {
                    // Static fields are skipped because they belong to the class rather than the
                    // instance; writing them would change them for every level at once.
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        // Shallow copy: every reference-typed field now points at the same object
                        // as in delegate, so mutable objects reached from these fields are shared
                        // by both levels. Primitive fields take delegate's value at this moment
                        // only, and later changes on delegate are not seen here.
                        field.set(proxy, field.get(delegate));
                    }

                }
                clazz = clazz.getSuperclass();
            }

            // Инициализируем поля MultiBlockServerLevelProxy
            setProxyField(proxy, "delegate", delegate);
            setProxyField(proxy, "proxyPos", pos);
            setProxyField(proxy, "proxyState", state);
            setProxyField(proxy, "proxyEntity", entity);
            setProxyField(proxy, "multiBlockEntity", multiBlockEntity);


            // Binds the inner entity to the proxy only once every field is set, the same order the
            // constructor uses.
            if (proxy.proxyEntity != null) {
                proxy.proxyEntity.m_142339_(proxy);
            }
            // Reached only after every copy and field write has succeeded, so a partly built proxy
            // is never returned.
            return proxy;
        } catch (Exception e) {
            // Any reflective or allocation failure, including a delegate that is not a
            // ServerLevel, is rethrown unchecked with its cause attached.
            throw new RuntimeException("CRITICAL: Failed to create unsafe level proxy instance.", e);
        }
    }
    /**
     * Looks the field up on this class only, so fieldName must name a field declared here, not an
     * inherited one. setAccessible lets Field.set write private and final instance fields such as
     * delegate, proxyPos and multiBlockEntity on the constructor-less instance.
     */
    private static void setProxyField(MultiBlockServerLevelProxy proxy, String fieldName, Object value) throws Exception {
        Field field = MultiBlockServerLevelProxy.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(proxy, value);
    }
    /**
     * Only changes what reads at proxyPos return. It neither informs multiBlockEntity nor touches
     * proxyEntity, so a cached inner entity stays as it is even when the new state has a different
     * block.
     */
    public void setProxyState(BlockState proxyState) {
        this.proxyState = proxyState;
    }

    /**
     * Replaces the inner entity and binds a non-null one to this proxy. A MultiBlockEntity passed
     * here is treated by getInnerProxyEntity as absent and may be replaced on the next read.
     */
    public void setProxyEntity(BlockEntity proxyEntity) {
        this.proxyEntity = proxyEntity;
        if (this.proxyEntity != null) this.proxyEntity.m_142339_(this);
    }

    // Правильное развертывание сущности происходит ТУТ
    private BlockEntity getInnerProxyEntity() {
        // Creates the inner entity lazily. Creation happens when no real entity is cached (null or
        // a MultiBlockEntity), proxyState is non-null, m_155947_ holds for it and its block is an
        // EntityBlock. Then m_142194_ builds the entity for proxyPos and proxyState, and it is
        // cached and bound to this proxy. A cached entity of another kind is reused as is, even if
        // proxyState has changed since. Example: proxyEntity null and proxyState of an
        // EntityBlock; the first call creates E, and the second returns E without creating
        // anything.
        if ((proxyEntity == null || proxyEntity instanceof MultiBlockEntity) && proxyState != null && proxyState.m_155947_()) {
            if (proxyState.m_60734_() instanceof EntityBlock entityBlock) {
                proxyEntity = entityBlock.m_142194_(proxyPos, proxyState);
                if (proxyEntity != null) proxyEntity.m_142339_(this);
            }
        }
        // A MultiBlockEntity is never handed out: if no entity was created, callers get null. If
        // m_142194_ returned null, proxyEntity is now null and the next call tries again.
        return proxyEntity instanceof MultiBlockEntity ? null : proxyEntity;
    }

    @Override
    @NotNull
    public BlockState m_8055_(BlockPos pPos) {
        // At its own position a non-null proxyState is returned without consulting delegate. With
        // proxyState null the read goes to delegate, and the mapping below is skipped, because
        // that mapping also requires proxyState.
        if (pPos.equals(this.proxyPos) && this.proxyState != null) {
            return this.proxyState;
        }

        // Raw read from the wrapped world. It is returned unchanged unless it is the multi-block
        // and this proxy has a state to present.
        BlockState rawState = this.delegate.m_8055_(pPos);

        // Если мы спрашиваем соседнее состояние, а там наш мульти-блок
        if (rawState.m_60713_(BlockInit.MULTI_BLOCK.get()) && proxyState != null) {
            // Ищем, какая это сторона от нашего proxyPos
            Direction dir = null;
            // Looks for the direction d for which pPos.m_121945_(d) equals proxyPos. The loop
            // stops at the first match and leaves dir null when none of the six Direction values
            // matches.
            for (Direction d : Direction.values()) {
                if (pPos.m_121945_(d).equals(proxyPos)) {
                    dir = d;
                    break;
                }
            }

            // For a position that meets proxyPos through dir, the answer is whatever the raw
            // state's getAppearance yields, given delegate, that direction, the proxied state and
            // proxyPos. No contained state is consulted in this case.
            if (dir != null) {
                // Внешний вид запрашиваем у delegate
                return rawState.getAppearance(this.delegate, pPos, dir, this.proxyState, this.proxyPos);
            }

            // Если сосед не примыкает к proxyPos, но там наш MBE,
            // возвращаем состояние того же блока из списка, иначе исходное
            if (this.delegate.m_7702_(pPos) instanceof MultiBlockEntity neighborMbe) {
                // Otherwise this returns the first contained state whose Block, obtained through
                // m_60734_, is the same instance as proxyState's. Example: contained states [A of
                // block X, B of block Y] with proxyState of block Y give B. With no match, the
                // neighbour's getOriginalBlockState is returned. If delegate holds no
                // MultiBlockEntity at pPos, the raw multi-block state is returned.
                for (BlockState theirState : neighborMbe.getContainedBlocksStates()) {
                    if (theirState.m_60734_() == this.proxyState.m_60734_()) return theirState;
                }
                return neighborMbe.getOriginalBlockState();
            }
        }

        return rawState;
    }

    /**
     * Derives the fluid from this class's m_8055_, so the substituted state at proxyPos and the
     * mapped multi-block states also decide the fluid reported there.
     */
    @Override
    @NotNull
    public FluidState m_6425_(BlockPos pPos) {
        // Fluids usually fallback to the block state's fluid property
        return m_8055_(pPos).m_60819_();
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        // At proxyPos only the inner entity is reported, possibly created by this call. The
        // delegate's entity at that spot is never returned.
        if (pos.equals(this.proxyPos)) {
            return getInnerProxyEntity();
        }

        BlockEntity rawEntity = this.delegate.m_7702_(pos);

        // Если это MultiBlockEntity, мы должны отдать ту BE, которая соответствует
        // тому состоянию, которое мы сейчас прокси-шим!
        if (rawEntity instanceof MultiBlockEntity neighborMbe && this.proxyState != null) {
            // Calls this class's m_8055_, so the target is the appearance or matched contained
            // state computed there, not the raw multi-block state.
            BlockState targetNeighborState = m_8055_(pos); // Получаем наше развернутое стейт-состояние

            // Treats the contained state and entity lists as parallel and returns the entity at
            // the index of the first state identical (==) to the target. Example: states [S0, S1]
            // and entities [E0, E1] with target S1 give E1. A target not in the list, such as a
            // state coming from getAppearance, falls through to getOriginalBlockEntity.
            for (int i = 0; i < neighborMbe.getContainedBlocksStates().size(); i++) {
                if (neighborMbe.getContainedBlocksStates().get(i) == targetNeighborState) {
                    return neighborMbe.getContainedBlocksEntity().get(i);
                }
            }

            // Если стейт не найден в списке, вернем оригинальную BE этого соседнего мультиблока
            return neighborMbe.getOriginalBlockEntity();
        }

        // Entities that are not MultiBlockEntity, and every entity while proxyState is null, come
        // straight from delegate.
        return rawEntity;
    }

    /**
     * Both branches resolve exactly as m_7702_ does. At proxyPos this can therefore create and
     * cache the inner entity rather than only report an existing one, and elsewhere multi-block
     * positions are mapped.
     */
    @Nullable
    public BlockEntity getExistingBlockEntity(BlockPos pos) {
        // Check if requesting the inner proxy entity
        if (pos.equals(proxyPos)) {
            return getInnerProxyEntity();
        }

        // FALLBACK: If complex mod logic still leaks and asks the root delegate for a BE,
        // send it through the MBE router!
        return m_7702_(pos);
    }
    /**
     * At proxyPos the call names proxyState's Block instead of the block passed in. With
     * proxyState null the argument is passed through.
     */
    @Override
    public void m_46717_(@NotNull BlockPos pos, @NotNull Block block) {
        if (pos.equals(this.proxyPos) && this.proxyState != null) {
            this.delegate.m_46717_(pos, this.proxyState.m_60734_());
        } else {
            this.delegate.m_46717_(pos, block);
        }
    }

    /**
     * This method and the next are forwarded unchanged, proxyPos included.
     */
    @Override
    public void m_151543_(@NotNull BlockPos pos) {
        this.delegate.m_151543_(pos);
    }

    @Override
    public void m_7260_(@NotNull BlockPos pos, @NotNull BlockState oldState, @NotNull BlockState newState, int flags) {
        this.delegate.m_7260_(pos, oldState, newState, flags);
    }

    /**
     * The entity matches by identity of its m_58903_() with the requested type, and the unchecked
     * cast to T rests on that match. At proxyPos a missing or mismatched inner entity gives an
     * empty Optional, never the delegate's entity.
     */
    @Override
    @NotNull
    public <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, @NotNull BlockEntityType<T> type) {
        if (pos.equals(this.proxyPos)) {
            BlockEntity be = getInnerProxyEntity();
            if (be != null && be.m_58903_() == type) {
                return Optional.of((T) be);
            }
            return Optional.empty();
        }
        return this.delegate.m_141902_(pos, type);
    }
    /**
     * At proxyPos the world is not written. multiBlockEntity swaps the contained entry for
     * proxyState to the new state, proxyState becomes the new state, and true is always returned.
     * flags and recursionLeft are not used on that path.
     */
    @Override
    public boolean m_6933_(@NotNull BlockPos pos, @NotNull BlockState state, int flags, int recursionLeft) {
        // Order matters: multiBlockEntity receives the old proxyState before the field is
        // overwritten, so it can find the entry to replace. Swapping the two lines would pass the
        // new state as both arguments.
        if (pos.equals(this.proxyPos) && this.multiBlockEntity != null) {
            this.multiBlockEntity.updateBlockStateAtState(this.proxyState, state);
            this.proxyState = state;
            return true;
        }
        return this.delegate.m_6933_(pos, state, flags, recursionLeft);
    }

    @Override
    public boolean m_7731_(BlockPos pos, @NotNull BlockState state, int flags) {
        // Same redirection as m_6933_: at proxyPos with a multiBlockEntity, the contained entry
        // and proxyState are swapped, true is returned and flags is ignored.
        if (pos.equals(this.proxyPos) && this.multiBlockEntity != null) {
            this.multiBlockEntity.updateBlockStateAtState(this.proxyState, state);
            this.proxyState = state;
            return true;
        }
        return this.delegate.m_7731_(pos, state, flags);
    }

    @Override
    public boolean m_46597_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Intercepted on its own, so a two-argument write at proxyPos is redirected here directly
        // rather than through m_6933_. At other positions delegate's two-argument path runs.
        if (pos.equals(this.proxyPos) && this.multiBlockEntity != null) {
            this.multiBlockEntity.updateBlockStateAtState(this.proxyState, state);
            this.proxyState = state;
            return true;
        }
        return this.delegate.m_46597_(pos, state);
    }
    @Override
    public void m_46747_(BlockPos pos) {
        // At proxyPos the inner entity receives m_7651_ and is dropped, and nothing is forwarded,
        // even when proxyEntity is already null. A later read at proxyPos may build a fresh entity
        // from proxyState through getInnerProxyEntity.
        if (pos.equals(this.proxyPos)) {
            if (this.proxyEntity != null) {
                this.proxyEntity.m_7651_();
                this.proxyEntity = null;
            }
            return;
        }
        this.delegate.m_46747_(pos);
    }
    /**
     * An entity counts as the inner one purely because its m_58899_ equals proxyPos. It replaces
     * the cached entity without m_7651_ being called on the old one, and a MultiBlockEntity passed
     * here is later treated as absent by getInnerProxyEntity.
     */
    @Override
    public void m_151523_(@NotNull BlockEntity blockEntity) {
        // Проверка, что переданная Block Entity принадлежит нашей прокси-позиции
        if (blockEntity.m_58899_().equals(this.proxyPos)) {
            // Кэшируем (заменяем) текущее значение внутреннего Proxy Entity
            this.proxyEntity = blockEntity;

            // Привязываем кэшированную сущность к этому прокси-уровню
            this.proxyEntity.m_142339_(this);

        } else {
            // Если позиция посторонняя, передаем действие делегату
            this.delegate.m_151523_(blockEntity);
        }
    }
    @Override
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        // At proxyPos the event carries the Block of multiBlockEntity's own m_58900_ state instead
        // of the block passed. With multiBlockEntity null, the argument is used even at proxyPos.
        if (pos.equals(this.proxyPos) && this.multiBlockEntity != null) {
            this.delegate.m_7696_(pos, this.multiBlockEntity.m_58900_().m_60734_(), id, param);
        } else {
            this.delegate.m_7696_(pos, block, id, param);
        }
    }
    /**
     * This call and the next two go straight to delegate, with no position handling.
     */
    @Override
    public boolean m_5776_() {
        return this.delegate.m_5776_();
    }
    @Override
    public void m_46463_() {
        this.delegate.m_46463_();
    }
    @Override
    public void m_46466_() {
        this.delegate.m_46466_();
    }

    /**
     * Static methods are not overridden; this one hides Level.m_46741_ and only calls it, so
     * calling it through this class name behaves as on Level.
     */
    public static boolean m_46741_(BlockPos pPos) {
        return Level.m_46741_(pPos);
    }
    // ================= ОБЩИЕ СТАТИЧЕСКИЕ МЕТОДЫ =================
    public static <T, C> T traverseBlocks(Vec3 pStart, Vec3 pEnd, C pContext, BiFunction<C, BlockPos, T> pBlockVisitor, Function<C, T> pOnMiss) {
        // Static pass-through to BlockGetter.m_151361_. It takes no level, so this proxy's
        // substitutions play no part in the traversal.
        return BlockGetter.m_151361_(pStart, pEnd, pContext, pBlockVisitor, pOnMiss);
    }

    public static LevelHeightAccessor create(int pMinY, int pHeight) {
        // Static pass-through to LevelHeightAccessor.m_186487_ with the same two ints, independent
        // of any proxy instance.
        return LevelHeightAccessor.m_186487_(pMinY, pHeight);
    }

    // ================= ПОДМЕНА СИГНАЛОВ РЕДСТОУНА =================

    @Override
    public int m_277185_(BlockPos pPos, Direction pDirection) {
        // At proxyPos the signal comes from proxyState itself, with this proxy as the level
        // argument, so any reads that state makes back go through this class's overrides.
        // Elsewhere, or with proxyState null, delegate answers.
        if (pPos.equals(this.proxyPos) && this.proxyState != null) {
            return this.proxyState.m_60746_(this, pPos, pDirection);
        }
        return this.delegate.m_277185_(pPos, pDirection);
    }

    @Override
    public int m_277075_(BlockPos pPos, Direction pDirection) {
        // Same substitution as the method above, for this second signal query.
        if (pPos.equals(this.proxyPos) && this.proxyState != null) {
            return this.proxyState.m_60775_(this, pPos, pDirection);
        }
        return this.delegate.m_277075_(pPos, pDirection);
    }

    @Override
    public boolean m_276867_(BlockPos pPos) {
        // This signal query and the two after it are not special-cased. They run on delegate,
        // which sees whatever the wrapped world holds at proxyPos.
        return this.delegate.m_276867_(pPos);
    }

    @Override
    public int m_277086_(BlockPos pPos) {
        return this.delegate.m_277086_(pPos);
    }

    @Override
    public int m_277173_(BlockPos pPos) {
        return this.delegate.m_277173_(pPos);
    }

    // ================= ПЕРЕОПРЕДЕЛЕНИЕ ТИКОВ =================

    @Override
    public void m_186460_(BlockPos pPos, Block pBlock, int pDelay) {
        // Тик на прокси-позиции ставится для блока, реально стоящего в мире
        if (pPos.equals(this.proxyPos)) {
            // The pBlock argument is dropped at proxyPos, and the tick is scheduled for the Block
            // delegate holds there. That block is read through delegate.m_8055_, not through this
            // proxy.
            this.delegate.m_186460_(pPos, this.delegate.m_8055_(pPos).m_60734_(), pDelay);
        } else {
            this.delegate.m_186460_(pPos, pBlock, pDelay);
        }
    }

    @Override
    public void m_186464_(BlockPos pPos, Block pBlock, int pDelay, TickPriority pPriority) {
        if (pPos.equals(this.proxyPos)) {
            // Prioritised variant with the same block swap at proxyPos.
            this.delegate.m_186464_(pPos, this.delegate.m_8055_(pPos).m_60734_(), pDelay, pPriority);
        } else {
            this.delegate.m_186464_(pPos, pBlock, pDelay, pPriority);
        }
    }
    @Override
    public void m_186469_(BlockPos pPos, Fluid pFluid, int pDelay) {
        // Fluid ticks are never rewritten, proxyPos included, and neither is the prioritised fluid
        // variant below.
        this.delegate.m_186469_(pPos, pFluid, pDelay);
    }

    @Override
    public void m_186473_(BlockPos pPos, Fluid pFluid, int pDelay, TickPriority pPriority) {
        this.delegate.m_186473_(pPos, pFluid, pDelay, pPriority);
    }

    @Override
    public boolean m_7471_(BlockPos pPos, boolean pIsMoving) {
        // At proxyPos with a multiBlockEntity, only the entry for the current proxyState is
        // removed and true is returned. proxyState and proxyEntity keep their values, and
        // pIsMoving is not used there.
        if (pPos.equals(this.proxyPos) && this.multiBlockEntity != null) {
            this.multiBlockEntity.removeInnerBlock(this.proxyState);
            return true;
        }
        return this.delegate.m_7471_(pPos, pIsMoving);
    }

    @Override
    public boolean m_7740_(BlockPos pPos, boolean pDropBlock, @Nullable Entity pEntity, int pMaxUpdateDepth) {

        // Same redirection as m_7471_, with an optional drop first; with multiBlockEntity null,
        // even proxyPos goes to delegate.
        if (pPos.equals(this.proxyPos) && this.multiBlockEntity != null) {
            // Drops go through Block.m_49881_ on delegate, with the proxyEntity field as it
            // stands; the inner entity is not created on demand here. Nothing is dropped when
            // proxyState is null.
            if (pDropBlock && this.proxyState != null) {
                // Дропаем предмет из нашего virtual state
                Block.m_49881_(this.proxyState, this.delegate, pPos, this.proxyEntity, pEntity, ItemStack.f_41583_);
            }
            // Removal comes after the drop, so the drop still uses the state being removed.
            // pMaxUpdateDepth is not used on this path, and true is returned whether or not
            // anything was dropped.
            this.multiBlockEntity.removeInnerBlock(this.proxyState);
            return true;
        }

        return this.delegate.m_7740_(pPos, pDropBlock, pEntity, pMaxUpdateDepth);
    }

    @Override
    public boolean m_7967_(@NotNull Entity entity) {
        // LevelSwapper.swapLevel receives the entity and delegate before delegate.m_7967_ runs.
        // Unlike m_8860_ and m_47205_, passengers are not passed to LevelSwapper here.
        LevelSwapper.swapLevel(entity, this.delegate);
        return this.delegate.m_7967_(entity);
    }

    @Override
    public void addFreshBlockEntities(@NotNull Collection<BlockEntity> beList) {
        // The batch goes to delegate untouched; unlike m_151523_, an entity positioned at proxyPos
        // is not captured as the inner one.
        this.delegate.addFreshBlockEntities(beList);
    }

    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        // The server and the level-wide services from here down to the chunk cache are delegate's.
        // The proxy reports the same server, registries, scoreboard, recipes, feature flags and
        // tick containers as the level it wraps.
        return this.delegate.m_7654_();
    }

    @Override
    public void m_262808_(@Nullable Player player, double x, double y, double z, @NotNull Holder<SoundEvent> sound, @NotNull SoundSource source, float volume, float pitch, long seed) {
        // Sounds are played by delegate with every argument passed through, the player and seed
        // included.
        this.delegate.m_262808_(player, x, y, z, sound, source, volume, pitch, seed);
    }

    @Override
    public void m_213890_(@Nullable Player player, @NotNull Entity entity, @NotNull Holder<SoundEvent> sound, @NotNull SoundSource source, float volume, float pitch, long seed) {
        this.delegate.m_213890_(player, entity, sound, source, volume, pitch, seed);
    }

    @Override
    @NotNull
    public String m_46464_() {
        return this.delegate.m_46464_();
    }

    @Override
    @Nullable
    public Entity m_6815_(int id) {
        // Entity lookup by id and the map data pair below are answered by delegate.
        return this.delegate.m_6815_(id);
    }

    @Override
    @Nullable
    public MapItemSavedData m_7489_(@NotNull String name) {
        return this.delegate.m_7489_(name);
    }

    @Override
    public void m_142325_(@NotNull String name, @NotNull MapItemSavedData data) {
        this.delegate.m_142325_(name, data);
    }

    @Override
    @NotNull
    public RegistryAccess m_9598_() {
        return this.delegate.m_9598_();
    }

    @Override
    public int m_7354_() {
        return this.delegate.m_7354_();
    }

    @Override
    public void m_6801_(int id, @NotNull BlockPos pos, int progress) {
        this.delegate.m_6801_(id, pos, progress);
    }

    @Override
    @NotNull
    public ServerScoreboard m_6188_() {
        return this.delegate.m_6188_();
    }

    @Override
    public int m_7445_() {
        return this.delegate.m_7445_();
    }

    @Override
    @NotNull
    public Holder<Biome> m_203675_(int x, int y, int z) {
        // Biome lookup by coordinates comes from delegate; the proxied state has no bearing on it.
        return this.delegate.m_203675_(x, y, z);
    }

    @Override
    @NotNull
    public FeatureFlagSet m_246046_() {
        return this.delegate.m_246046_();
    }

    @Override
    @NotNull
    public RecipeManager m_7465_() {
        return this.delegate.m_7465_();
    }

    @Override
    @NotNull
    public LevelEntityGetter<Entity> m_142646_() {
        return this.delegate.m_142646_();
    }

    @Override
    @NotNull
    public LevelTicks<Block> m_183326_() {
        // The block and fluid tick containers are delegate's own; the proxy keeps none of its own.
        return this.delegate.m_183326_();
    }

    @Override
    @NotNull
    public LevelTicks<Fluid> m_183324_() {
        return this.delegate.m_183324_();
    }

    @Override
    @NotNull
    public ServerChunkCache m_7726_() {
        // Chunk access goes through delegate's cache, so block reads made through the returned
        // chunks do not see the proxyPos substitution.
        return this.delegate.m_7726_();
    }

    @Override
    public void m_5898_(@Nullable Player player, int id, @NotNull BlockPos pos, int progress) {
        this.delegate.m_5898_(player, id, pos, progress);
    }

    @Override
    public void m_214171_(@NotNull GameEvent event, @NotNull Vec3 pos, GameEvent.@NotNull Context context) {
        // Game events given a Vec3 position and the sky reading below are handled by delegate.
        this.delegate.m_214171_(event, pos, context);
    }

    @Override
    public float m_7717_(@NotNull Direction direction, boolean flag) {
        return this.delegate.m_7717_(direction, flag);
    }

    @Override
    @NotNull
    public List<ServerPlayer> m_6907_() {
        // The player list is delegate's; players are not tracked per proxy.
        return this.delegate.m_6907_();
    }

    @Override
    @Deprecated
    @VisibleForTesting
    public void m_287200_(@Nullable EndDragonFight fight) {
        this.delegate.m_287200_(fight); 
    }

    @Override
    public void m_8606_(int x, int z, boolean flag1, boolean flag2) {
        // This call and the level-wide actions that follow (ticking, time, saving and the like)
        // run on delegate. Calling them on the proxy acts on the wrapped level, not on a separate
        // copy.
        this.delegate.m_8606_(x, z, flag1, flag2);
    }

    @Override
    public StructureManager m_215010_() {
        return this.delegate.m_215010_();
    }

    @Override
    public void m_8793_(BooleanSupplier shouldKeepTicking) {
        this.delegate.m_8793_(shouldKeepTicking);
    }

    @Override
    public void m_8809_() {
        this.delegate.m_8809_();
    }

    @Override
    public void m_8615_(long time) {
        this.delegate.m_8615_(time);
    }

    @Override
    public void m_8799_(boolean flag1, boolean flag2) {
        this.delegate.m_8799_(flag1, flag2);
    }

    @Override
    public void m_8714_(LevelChunk chunk, int id) {
        this.delegate.m_8714_(chunk, id);
    }

    @Override
    public BlockPos m_143288_(BlockPos pos) {
        return this.delegate.m_143288_(pos);
    }

    @Override
    public boolean m_8874_() {
        return this.delegate.m_8874_();
    }

    @Override
    public boolean m_143333_() {
        return this.delegate.m_143333_();
    }

    @Override
    public void m_8878_() {
        this.delegate.m_8878_();
    }

    @Override
    public void m_8886_() {
        this.delegate.m_8886_();
    }

    @Override
    public void m_8647_(Entity entity) {
        // Entity calls in this stretch pass the entity unchanged; only m_7967_, m_8860_ and
        // m_47205_ give it to LevelSwapper first.
        this.delegate.m_8647_(entity);
    }

    @Override
    public void m_8643_(@Nullable ProgressListener listener, boolean flag1, boolean flag2) {
        this.delegate.m_8643_(listener, flag1, flag2);
    }

    @Override
    public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate) {
        // Entity searches run on delegate, and the variants with an output list fill the list
        // passed in.
        return this.delegate.m_143280_(test, predicate);
    }

    @Override
    public <T extends Entity> void m_260813_(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate, List<? super T> output) {
        this.delegate.m_260813_(test, predicate, output);
    }

    @Override
    public <T extends Entity> void m_261178_(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate, List<? super T> output, int limit) {
        this.delegate.m_261178_(test, predicate, output, limit);
    }

    @Override
    public List<? extends EnderDragon> m_8857_() {
        return this.delegate.m_8857_();
    }

    @Override
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> predicate) {
        // Player filters run on delegate with the predicate and limit as given.
        return this.delegate.m_8795_(predicate);
    }

    @Override
    public List<ServerPlayer> m_261156_(Predicate<? super ServerPlayer> predicate, int limit) {
        return this.delegate.m_261156_(predicate, limit);
    }

    @Override
    public @javax.annotation.Nullable
    ServerPlayer m_8890_() {
        return this.delegate.m_8890_();
    }

    @Override
    public boolean m_8847_(Entity entity) {
        return this.delegate.m_8847_(entity);
    }

    @Override
    public void m_143334_(Entity entity) {
        this.delegate.m_143334_(entity);
    }

    @Override
    public void m_8622_(ServerPlayer player) {
        // The player arrival and removal calls here go to delegate without LevelSwapper.
        this.delegate.m_8622_(player);
    }

    @Override
    public void m_8817_(ServerPlayer player) {
        this.delegate.m_8817_(player);
    }

    @Override
    public void m_8834_(ServerPlayer player) {
        this.delegate.m_8834_(player);
    }

    @Override
    public void m_8845_(ServerPlayer player) {
        this.delegate.m_8845_(player);
    }

    @Override
    public boolean m_8860_(@NotNull Entity entity) {
        // The entity, then each element of its m_146897_(), is given to LevelSwapper with
        // delegate, so every rider has been processed before delegate.m_8860_ runs.
        LevelSwapper.swapLevel(entity, delegate);
        entity.m_146897_().forEach((passenger) -> LevelSwapper.swapLevel(passenger, delegate));

        return this.delegate.m_8860_(entity);
    }

    @Override
    public void m_8712_(LevelChunk chunk) {
        this.delegate.m_8712_(chunk);
    }

    @Override
    public void m_143261_(ServerPlayer player, Entity.RemovalReason reason) {
        this.delegate.m_143261_(player, reason);
    }

    @Override
    public int m_143344_() {
        return this.delegate.m_143344_();
    }

    @Override
    public PortalForcer m_8871_() {
        return this.delegate.m_8871_();
    }

    @Override
    public StructureTemplateManager m_215082_() {
        return this.delegate.m_215082_();
    }

    @Override
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        // Particles are sent by delegate, and the returned count and boolean are delegate's
        // results.
        return this.delegate.m_8767_(type, x, y, z, particleCount, xOffset, yOffset, zOffset, speed);
    }

    @Override
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T type, boolean force, double x, double y, double z, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        return this.delegate.m_8624_(player, type, force, x, y, z, particleCount, xOffset, yOffset, zOffset, speed);
    }

    @Override
    @Deprecated
    public @javax.annotation.Nullable
    Entity m_143317_(int id) {
        return this.delegate.m_143317_(id);
    }

    @Override
    public @javax.annotation.Nullable
    Entity m_8791_(UUID uuid) {
        return this.delegate.m_8791_(uuid);
    }

    @Override
    public @javax.annotation.Nullable
    BlockPos m_215011_(TagKey<Structure> structureFeature, BlockPos pos, int searchRadius, boolean skipExistingChunks) {
        // Structure and biome searches run on delegate and return its results directly, null
        // included.
        return this.delegate.m_215011_(structureFeature, pos, searchRadius, skipExistingChunks);
    }

    @Override
    public @javax.annotation.Nullable
    Pair<BlockPos, Holder<Biome>> m_215069_(Predicate<Holder<Biome>> predicate, BlockPos startPos, int searchRadius, int horizontalStep, int verticalStep) {
        return this.delegate.m_215069_(predicate, startPos, searchRadius, horizontalStep, verticalStep);
    }

    @Override
    public DimensionDataStorage m_8895_() {
        // Saved data storage, POI and section queries, and raids are all delegate's.
        return this.delegate.m_8895_();
    }

    @Override
    public void m_8733_(BlockPos pos, float value) {
        this.delegate.m_8733_(pos, value);
    }

    @Override
    public LongSet m_8902_() {
        return this.delegate.m_8902_();
    }

    @Override
    public boolean m_8602_(int chunkX, int chunkZ, boolean unsavedOnly) {
        return this.delegate.m_8602_(chunkX, chunkZ, unsavedOnly);
    }

    @Override
    public PoiManager m_8904_() {
        return this.delegate.m_8904_();
    }

    @Override
    public boolean m_8802_(BlockPos pos) {
        return this.delegate.m_8802_(pos);
    }

    @Override
    public boolean m_8762_(SectionPos sectionPos) {
        return this.delegate.m_8762_(sectionPos);
    }

    @Override
    public boolean m_8736_(BlockPos pos, int searchRadius) {
        return this.delegate.m_8736_(pos, searchRadius);
    }

    @Override
    public int m_8828_(SectionPos sectionPos) {
        return this.delegate.m_8828_(sectionPos);
    }

    @Override
    public Raids m_8905_() {
        return this.delegate.m_8905_();
    }

    @Override
    public @javax.annotation.Nullable
    Raid m_8832_(BlockPos pos) {
        return this.delegate.m_8832_(pos);
    }

    @Override
    public boolean m_8843_(BlockPos pos) {
        return this.delegate.m_8843_(pos);
    }

    @Override
    public void m_8670_(ReputationEventType type, Entity target, ReputationEventHandler handler) {
        this.delegate.m_8670_(type, target, handler);
    }

    @Override
    public void m_8786_(Path path) throws IOException {
        // An IOException from delegate passes out unchanged.
        this.delegate.m_8786_(path);
    }

    @Override
    @VisibleForTesting
    public void m_8722_(BoundingBox box) {
        this.delegate.m_8722_(box);
    }

    @Override
    public Iterable<Entity> m_8583_() {
        // Iteration over entities covers delegate's entities.
        return this.delegate.m_8583_();
    }

    @Override
    public boolean m_8584_() {
        return this.delegate.m_8584_();
    }

    @Override
    public long m_7328_() {
        return this.delegate.m_7328_();
    }

    @Override
    public @javax.annotation.Nullable
    EndDragonFight m_8586_() {
        return this.delegate.m_8586_();
    }

    @Override
    public ServerLevel m_6018_() {
        // Answers with delegate's m_6018_ result, not with this proxy.
        return this.delegate.m_6018_();
    }

    @Override
    @VisibleForTesting
    public String m_8590_() {
        return this.delegate.m_8590_();
    }

    public static void m_8617_(ServerLevel pLevel) {
        // Static, so it hides ServerLevel.m_8617_ and only calls it with the level given.
        ServerLevel.m_8617_(pLevel);

    }

    @Override
    public void initCapabilities() {
        // Capability setup and the cap lifecycle calls near the end act on delegate; the proxy
        // holds no capabilities of its own.
        this.delegate.initCapabilities();
    }

    @Override
    public void m_143311_(Stream<Entity> stream) {
        // Entity streams passed here are handed to delegate as they are, without LevelSwapper.
        this.delegate.m_143311_(stream);
    }

    @Override
    public void m_143327_(Stream<Entity> stream) {
        this.delegate.m_143327_(stream);
    }

    @Override
    public void m_184102_(LevelChunk chunk) {
        // Chunk load and unload notices go to delegate.
        this.delegate.m_184102_(chunk);
    }

    @Override
    public void m_196557_(ChunkAccess chunkAccess) {
        this.delegate.m_196557_(chunkAccess);
    }

    @Override
    public boolean m_143319_(long chunkPosLong) {
        // Chunk and position ticking checks are answered by delegate.
        return this.delegate.m_143319_(chunkPosLong);
    }

    @Override
    public boolean m_143340_(BlockPos pos) {
        return this.delegate.m_143340_(pos);
    }

    @Override
    public boolean m_201918_(BlockPos pos) {
        return this.delegate.m_201918_(pos);
    }

    @Override
    public boolean m_201916_(ChunkPos chunkPos) {
        return this.delegate.m_201916_(chunkPos);
    }

    @Override
    public RandomSource m_287143_(ResourceLocation key) {
        // Random sequences come from delegate.
        return this.delegate.m_287143_(key);
    }

    @Override
    public RandomSequences m_288231_() {
        return this.delegate.m_288231_();
    }

    @Override
    public boolean m_180807_(BlockPos pPos) {
        return this.delegate.m_180807_(pPos);
    }

    @Override
    public void m_143497_(@Nullable Supplier<String> componentSupplier) {
        // The crash or debug supplier is passed to delegate.
        this.delegate.m_143497_(componentSupplier);

    }
    @Override
    public void m_47205_(@NotNull Entity pEntity) {

        // Переключаем уровень сущности и всех её пассажиров на delegate

        LevelSwapper.swapLevel(pEntity, delegate);
        pEntity.m_146897_().forEach((passenger) -> LevelSwapper.swapLevel(passenger, delegate));

        // delegate receives the entity only after the entity and all of its passengers have gone
        // through LevelSwapper.
        this.delegate.m_47205_(pEntity);
    }
    @Override
    public long m_8044_() {
        // Time, difficulty and chunk presence come from delegate.
        return this.delegate.m_8044_();
    }

    @Override
    public Difficulty m_46791_() {
        return this.delegate.m_46791_();
    }

    @Override
    public boolean m_7232_(int x, int z) {
        return this.delegate.m_7232_(x, z);
    }

    @Override
    public void m_6289_(BlockPos pos, Block block) {
        // Unlike m_46717_, the Block argument here is not replaced at proxyPos.
        this.delegate.m_6289_(pos, block);
    }

    @Override
    public void m_247517_(@Nullable Player player, BlockPos pPos, SoundEvent pSound, SoundSource pCategory) {
        // Level events and game events are raised on delegate at the given position.
        this.delegate.m_247517_(player, pPos, pSound, pCategory);
    }

    @Override
    public void m_46796_(int eventId, BlockPos pos, int data) {
        this.delegate.m_46796_(eventId, pos, data);
    }

    @Override
    public void m_220400_(@Nullable Entity pEntity, GameEvent pEvent, Vec3 pPos) {
        this.delegate.m_220400_(pEntity, pEvent, pPos);
    }

    @Override
    public void m_142346_(@Nullable Entity pEntity, GameEvent pEvent, BlockPos pPos) {
        this.delegate.m_142346_(pEntity, pEvent, pPos);
    }

    @Override
    public void m_220407_(GameEvent pEvent, BlockPos pPos, GameEvent.Context pContext) {
        this.delegate.m_220407_(pEvent, pPos, pContext);
    }

    @Override
    public List<VoxelShape> m_183134_(@Nullable Entity pEntity, AABB pBox) {
        // Collision shapes and the checks that follow are computed on delegate, which reads its
        // own blocks, so proxyState does not shape collisions at proxyPos.
        return this.delegate.m_183134_(pEntity, pBox);
    }

    @Override
    public boolean m_5450_(@Nullable Entity pEntity, VoxelShape pShape) {
        return this.delegate.m_5450_(pEntity, pShape);
    }

    @Override
    public BlockPos m_5452_(Heightmap.Types heightmapType, BlockPos pos) {
        return this.delegate.m_5452_(heightmapType, pos);
    }

    @Override
    public int m_45517_(LightLayer lightLayer, BlockPos pos) {
        // Light values come from delegate; a proxied state does not change them.
        return this.delegate.m_45517_(lightLayer, pos);
    }

    @Override
    public int m_45524_(BlockPos pos, int amount) {
        return this.delegate.m_45524_(pos, amount);
    }

    @Override
    public boolean m_45527_(BlockPos pos) {
        return this.delegate.m_45527_(pos);
    }

    @Override
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        return this.delegate.m_45752_(state, pos, context);
    }

    @Override
    public boolean m_45784_(Entity entity) {
        return this.delegate.m_45784_(entity);
    }

    @Override
    public boolean m_45772_(AABB box) {
        return this.delegate.m_45772_(box);
    }

    @Override
    public boolean m_45786_(Entity entity) {
        return this.delegate.m_45786_(entity);
    }

    @Override
    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        return this.delegate.m_45756_(entity, box);
    }

    @Override
    public Iterable<VoxelShape> m_186431_(@Nullable Entity entity, AABB box) {
        return this.delegate.m_186431_(entity, box);
    }

    @Override
    public Iterable<VoxelShape> m_186434_(@Nullable Entity entity, AABB box) {
        return this.delegate.m_186434_(entity, box);
    }

    @Override
    public boolean m_186437_(@Nullable Entity entity, AABB box) {
        return this.delegate.m_186437_(entity, box);
    }


    @Override
    public Optional<BlockPos> m_285750_(Entity entity, AABB box) {
        return this.delegate.m_285750_(entity, box);
    }

    @Override
    public Optional<Vec3> m_151418_(@Nullable Entity entity, VoxelShape shape, Vec3 targetPos, double xSize, double ySize, double zSize) {
        return this.delegate.m_151418_(entity, shape, targetPos, xSize, ySize, zSize);
    }

    @Override
    public int m_7146_(BlockPos pos) {
        // Height and block-state stream queries below are delegate's.
        return this.delegate.m_7146_(pos);
    }

    @Override
    public int m_7469_() {
        return this.delegate.m_7469_();
    }

    @Override
    public Stream<BlockState> m_45556_(AABB box) {
        // Block states in the box come from delegate, so proxyState is not among them even when
        // the box covers proxyPos.
        return this.delegate.m_45556_(box);
    }

    @Override
    public BlockHitResult m_151353_(ClipBlockStateContext context) {
        // Ray casts run on delegate and hit the wrapped world's block at proxyPos, not proxyState.
        return this.delegate.m_151353_(context);
    }

    @Override
    public BlockHitResult m_45547_(ClipContext context) {
        return this.delegate.m_45547_(context);
    }

    @Override
    @Nullable
    public BlockHitResult m_45558_(Vec3 start, Vec3 end, BlockPos pos, VoxelShape shape, BlockState state) {
        return this.delegate.m_45558_(start, end, pos, shape, state);
    }

    @Override
    public double m_45564_(VoxelShape shape, Supplier<VoxelShape> shapeSupplier) {
        return this.delegate.m_45564_(shape, shapeSupplier);
    }

    @Override
    public double m_45573_(BlockPos pos) {
        return this.delegate.m_45573_(pos);
    }

    @Override
    public List<Entity> m_6249_(@Nullable Entity entity, AABB box, Predicate<? super Entity> predicate) {
        // Entity-in-box and nearest-player searches run on delegate with the filters as given.
        return this.delegate.m_6249_(entity, box, predicate);
    }

    @Override
    public LevelChunk m_46745_(BlockPos pos) {
        // Chunks returned are delegate's; reading blocks through them skips the proxy.
        return this.delegate.m_46745_(pos);
    }

    @Override
    public BiomeManager m_7062_() {
        return this.delegate.m_7062_();
    }

    @Override
    public List<Entity> m_45933_(@Nullable Entity entity, AABB box) {
        return this.delegate.m_45933_(entity, box);
    }

    @Override
    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        return this.delegate.m_45976_(clazz, box);
    }

    @Override
    @Nullable
    public Player m_5788_(double x, double y, double z, double distance, @Nullable Predicate<Entity> predicate) {
        return this.delegate.m_5788_(x, y, z, distance, predicate);
    }

    @Override
    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        return this.delegate.m_45930_(entity, distance);
    }

    @Override
    @Nullable
    public Player m_45924_(double x, double y, double z, double distance, boolean creativePlayers) {
        return this.delegate.m_45924_(x, y, z, distance, creativePlayers);
    }

    @Override
    public boolean m_45914_(double x, double y, double z, double distance) {
        return this.delegate.m_45914_(x, y, z, distance);
    }

    @Override
    @Nullable
    public Player m_45946_(TargetingConditions conditions, LivingEntity target) {
        return this.delegate.m_45946_(conditions, target);
    }

    @Override
    @Nullable
    public Player m_45949_(TargetingConditions conditions, LivingEntity target, double x, double y, double z) {
        return this.delegate.m_45949_(conditions, target, x, y, z);
    }

    @Override
    @Nullable
    public Player m_45941_(TargetingConditions conditions, double x, double y, double z) {
        return this.delegate.m_45941_(conditions, x, y, z);
    }

    @Override
    @Nullable
    public <T extends LivingEntity> T m_45963_(Class<? extends T> entityClass, TargetingConditions conditions, @Nullable LivingEntity target, double x, double y, double z, AABB box) {
        return this.delegate.m_45963_(entityClass, conditions, target, x, y, z, box);
    }

    @Override
    @Nullable
    public <T extends LivingEntity> T m_45982_(List<? extends T> entities, TargetingConditions conditions, @Nullable LivingEntity target, double x, double y, double z) {
        return this.delegate.m_45982_(entities, conditions, target, x, y, z);
    }

    @Override
    public List<Player> m_45955_(TargetingConditions conditions, LivingEntity target, AABB box) {
        return this.delegate.m_45955_(conditions, target, box);
    }

    @Override
    public <T extends LivingEntity> List<T> m_45971_(Class<T> entityClass, TargetingConditions conditions, LivingEntity target, AABB box) {
        return this.delegate.m_45971_(entityClass, conditions, target, box);
    }

    @Override
    @Nullable
    public Player m_46003_(UUID pUniqueId) {
        return this.delegate.m_46003_(pUniqueId);
    }

    @Override
    public float m_46940_() {
        // Moon and sky readings come from delegate.
        return this.delegate.m_46940_();
    }

    @Override
    public float m_46942_(float partialTick) {
        return this.delegate.m_46942_(partialTick);
    }

    @Override
    public int m_46941_() {
        return this.delegate.m_46941_();
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        // Biome reads by position and by coordinates are delegate's.
        return this.delegate.m_204166_(pos);
    }

    @Override
    public Stream<BlockState> m_46847_(AABB box) {
        return this.delegate.m_46847_(box);
    }

    @Override
    public int m_6171_(BlockPos pos, ColorResolver colorResolver) {
        return this.delegate.m_6171_(pos, colorResolver);
    }

    @Override
    public Holder<Biome> m_203495_(int x, int y, int z) {
        return this.delegate.m_203495_(x, y, z);
    }

    @Override
    public int m_141937_() {
        // Build height limits are delegate's.
        return this.delegate.m_141937_();
    }

    @Override
    public int m_141928_() {
        return this.delegate.m_141928_();
    }

    @Override
    public boolean m_46859_(BlockPos pos) {
        // Position checks such as emptiness or sky visibility are evaluated by delegate on its own
        // blocks.
        return this.delegate.m_46859_(pos);
    }

    @Override
    public boolean m_46861_(BlockPos pos) {
        return this.delegate.m_46861_(pos);
    }

    @Override
    public float m_220419_(BlockPos pos) {
        return this.delegate.m_220419_(pos);
    }

    @Override
    public float m_220417_(BlockPos pos) {
        return this.delegate.m_220417_(pos);
    }

    @Override
    public ChunkAccess m_46865_(BlockPos pos) {
        // Chunk access by position or coordinates goes to delegate.
        return this.delegate.m_46865_(pos);
    }

    @Override
    public ChunkAccess m_46819_(int chunkX, int chunkZ, ChunkStatus status) {
        return this.delegate.m_46819_(chunkX, chunkZ, status);
    }

    @Override
    public boolean m_46801_(BlockPos pPos) {
        // Area and loading checks run on delegate.
        return this.delegate.m_46801_(pPos);
    }

    @Override
    public boolean m_46855_(AABB pArea) {
        return this.delegate.m_46855_(pArea);
    }

    @Override
    public int m_46803_(BlockPos pos) {
        return this.delegate.m_46803_(pos);
    }

    @Override
    public int m_46849_(BlockPos pPos, int pAmount) {
        return this.delegate.m_46849_(pPos, pAmount);
    }

    @Override
    public boolean m_151577_(int x, int z) {
        return this.delegate.m_151577_(x, z);
    }

    @Override
    public boolean m_46805_(BlockPos pos) {
        return this.delegate.m_46805_(pos);
    }

    @Override
    public boolean isAreaLoaded(BlockPos center, int range) {
        return this.delegate.isAreaLoaded(center, range);
    }

    @Override
    public boolean m_46832_(BlockPos from, BlockPos to) {
        return this.delegate.m_46832_(from, to);
    }

    @Override
    public boolean m_46812_(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        return this.delegate.m_46812_(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public boolean m_151572_(int minX, int minZ, int maxX, int maxZ) {
        return this.delegate.m_151572_(minX, minZ, maxX, maxZ);
    }

    @Override
    public <T> HolderLookup<T> m_246945_(ResourceKey<? extends Registry<? extends T>> registryKey) {
        // Registry lookups come from delegate.
        return this.delegate.m_246945_(registryKey);
    }

    @Override
    public int m_277094_(BlockPos pPos, Direction pDirection, boolean pOnlyOnce) {
        // These two signal queries are not special-cased at proxyPos.
        return this.delegate.m_277094_(pPos, pDirection, pOnlyOnce);
    }

    @Override
    public boolean m_276987_(BlockPos pPos, Direction pDirection) {
        return this.delegate.m_276987_(pPos, pDirection);
    }

    @Override
    public int m_151558_() {
        // Section index arithmetic is delegate's, based on its height settings.
        return this.delegate.m_151558_();
    }

    @Override
    public int m_151559_() {
        return this.delegate.m_151559_();
    }

    @Override
    public int m_151560_() {
        return this.delegate.m_151560_();
    }

    @Override
    public int m_151561_() {
        return this.delegate.m_151561_();
    }

    @Override
    public boolean m_151570_(BlockPos pos) {
        return this.delegate.m_151570_(pos);
    }

    @Override
    public boolean m_151562_(int y) {
        return this.delegate.m_151562_(y);
    }

    @Override
    public int m_151564_(int y) {
        return this.delegate.m_151564_(y);
    }

    @Override
    public int m_151566_(int sectionY) {
        return this.delegate.m_151566_(sectionY);
    }

    @Override
    public int m_151568_(int sectionIndex) {
        return this.delegate.m_151568_(sectionIndex);
    }

    /**
     * This and the next method go through this class's m_7740_, so at proxyPos only the inner
     * block is removed.
     */
    @Override
    public boolean m_46961_(BlockPos pPos, boolean pDropBlock) {
        return this.m_7740_(pPos, pDropBlock, null, 512);
    }

    @Override
    public boolean m_46953_(BlockPos pPos, boolean pDropBlock, @Nullable Entity pEntity) {
        return this.m_7740_(pPos, pDropBlock, pEntity, 512);
    }

    @Override
    public float getShade(float pNormalX, float pNormalY, float pNormalZ, boolean pShade) {
        // Shading is answered by delegate.
        return this.delegate.getShade(pNormalX, pNormalY, pNormalZ, pShade);
    }

    @Override
    public @NotNull
    <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap) {
        // Capability lookup without a side goes to delegate.
        return this.delegate.getCapability(cap);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public @Nullable
    ModelDataManager getModelDataManager() {
        // Annotated client-only; returns delegate's manager.
        return this.delegate.getModelDataManager();
    }

    @Override
    public Collection<PartEntity<?>> getPartEntities() {
        // Part entities come from delegate.
        return this.delegate.getPartEntities();
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
        // Typed entity search runs on delegate.
        return this.delegate.m_6443_(clazz, box, predicate);
    }

    @Override
    public boolean m_46739_(BlockPos pos) {
        // Position validity checks and chunk fetches below come from delegate.
        return this.delegate.m_46739_(pos);
    }

    @Override
    public LevelChunk m_6325_(int pX, int pZ) {
        return this.delegate.m_6325_(pX, pZ);
    }

    @Override
    @Nullable
    public ChunkAccess m_6522_(int chunkX, int chunkZ, ChunkStatus status, boolean requireChunk) {
        return this.delegate.m_6522_(chunkX, chunkZ, status, requireChunk);
    }

    @Override
    public void markAndNotifyBlock(BlockPos pPos, @Nullable LevelChunk chunk, BlockState oldState, BlockState newState, int flags, int recursionLeft) {
        // Notification runs on delegate with the states passed in, proxyPos included; the proxy
        // adds no handling.
        this.delegate.markAndNotifyBlock(pPos, chunk, oldState, newState, flags, recursionLeft);
    }

    @Override
    public void m_6559_(BlockPos pos, BlockState oldState, BlockState newState) {
        this.delegate.m_6559_(pos, oldState, newState);
    }

    @Override
    public void m_142052_(BlockPos pos, BlockState state) {
        this.delegate.m_142052_(pos, state);
    }

    @Override
    public void m_6550_(BlockPos pPos, BlockState pOldState, BlockState pNewState) {
        this.delegate.m_6550_(pPos, pOldState, pNewState);
    }

    @Override
    public void m_46672_(BlockPos pPos, Block pBlock) {
        // These calls taking a Block or BlockState are forwarded without the swap m_46717_ applies
        // at proxyPos.
        this.delegate.m_46672_(pPos, pBlock);
    }

    @Override
    public void m_46590_(BlockPos pos, Block block, Direction skipSide) {
        this.delegate.m_46590_(pos, block, skipSide);
    }

    @Override
    public void m_46586_(BlockPos pos, Block block, BlockPos fromPos) {
        this.delegate.m_46586_(pos, block, fromPos);
    }

    @Override
    public void m_213960_(BlockState pState, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        this.delegate.m_213960_(pState, pPos, pBlock, pFromPos, pIsMoving);
    }

    @Override
    public void m_213683_(Direction pDirection, BlockState pState, BlockPos pPos, BlockPos pNeighborPos, int pFlags, int pRecursionLeft) {
        this.delegate.m_213683_(pDirection, pState, pPos, pNeighborPos, pFlags, pRecursionLeft);
    }

    @Override
    public int m_6924_(Heightmap.Types heightmapType, int x, int z) {
        // Heightmaps and the light engine are delegate's.
        return this.delegate.m_6924_(heightmapType, x, z);
    }

    @Override
    public LevelLightEngine m_5518_() {
        return this.delegate.m_5518_();
    }

    @Override
    public boolean m_46461_() {
        // Day and night queries come from delegate.
        return this.delegate.m_46461_();
    }

    @Override
    public boolean m_46462_() {
        return this.delegate.m_46462_();
    }

    @Override
    public void m_245803_(@Nullable Entity pEntity, BlockPos pPos, SoundEvent pSound, SoundSource pCategory, float pVolume, float pPitch) {
        // Sound variants are played by delegate as given.
        this.delegate.m_245803_(pEntity, pPos, pSound, pCategory, pVolume, pPitch);
    }

    @Override
    public void m_5594_(@Nullable Player pPlayer, BlockPos pPos, SoundEvent pSound, SoundSource pCategory, float pVolume, float pPitch) {
        this.delegate.m_5594_(pPlayer, pPos, pSound, pCategory, pVolume, pPitch);
    }

    @Override
    public void m_214150_(@Nullable Player pPlayer, double pX, double pY, double pZ, SoundEvent pSound, SoundSource pCategory, float pVolume, float pPitch, long pSeed) {
        this.delegate.m_214150_(pPlayer, pX, pY, pZ, pSound, pCategory, pVolume, pPitch, pSeed);
    }

    @Override
    public void m_6263_(@Nullable Player pPlayer, double pX, double pY, double pZ, SoundEvent pSound, SoundSource pCategory, float pVolume, float pPitch) {
        this.delegate.m_6263_(pPlayer, pX, pY, pZ, pSound, pCategory, pVolume, pPitch);
    }

    @Override
    public void m_6269_(@Nullable Player pPlayer, Entity pEntity, SoundEvent pEvent, SoundSource pCategory, float pVolume, float pPitch) {
        this.delegate.m_6269_(pPlayer, pEntity, pEvent, pCategory, pVolume, pPitch);
    }

    @Override
    public void m_245747_(BlockPos pPos, SoundEvent pSound, SoundSource pCategory, float pVolume, float pPitch, boolean pDistanceDelay) {
        this.delegate.m_245747_(pPos, pSound, pCategory, pVolume, pPitch, pDistanceDelay);
    }

    @Override
    public void m_7785_(double pX, double pY, double pZ, SoundEvent pSound, SoundSource pCategory, float pVolume, float pPitch, boolean pDistanceDelay) {
        this.delegate.m_7785_(pX, pY, pZ, pSound, pCategory, pVolume, pPitch, pDistanceDelay);
    }

    @Override
    public void m_7106_(ParticleOptions pParticleData, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
        // Particle variants are sent through delegate.
        this.delegate.m_7106_(pParticleData, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
    }

    @Override
    public void m_6493_(ParticleOptions pParticleData, boolean pForceAlwaysRender, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
        this.delegate.m_6493_(pParticleData, pForceAlwaysRender, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
    }

    @Override
    public void m_7107_(ParticleOptions pParticleData, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
        this.delegate.m_7107_(pParticleData, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
    }

    @Override
    public void m_6485_(ParticleOptions pParticleData, boolean pForce, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
        this.delegate.m_6485_(pParticleData, pForce, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
    }

    @Override
    public float m_46490_(float pPartialTick) {
        // Sun angle comes from delegate.
        return this.delegate.m_46490_(pPartialTick);
    }

    @Override
    public void m_151525_(TickingBlockEntity pBlockEntityTicker) {
        // The ticker is registered on delegate, not held by the proxy.
        this.delegate.m_151525_(pBlockEntityTicker);
    }

    @Override
    public <T extends Entity> void m_46653_(Consumer<T> callback, T entity) {
        // Entity guarded calls and ticking checks run on delegate.
        this.delegate.m_46653_(callback, entity);
    }

    @Override
    public boolean m_183599_(Entity entity) {
        return this.delegate.m_183599_(entity);
    }

    @Override
    public boolean m_183438_(long chunkPosLong) {
        return this.delegate.m_183438_(chunkPosLong);
    }

    @Override
    public boolean m_220393_(BlockPos pos) {
        return this.delegate.m_220393_(pos);
    }

    @Override
    public Explosion m_254849_(@Nullable Entity pExploder, double pX, double pY, double pZ, float pSize, ExplosionInteraction pMode) {
        // Explosions are created and run by delegate, which reads its own blocks, so the proxied
        // state at proxyPos plays no part in them.
        return this.delegate.m_254849_(pExploder, pX, pY, pZ, pSize, pMode);
    }

    @Override
    public Explosion m_255391_(@Nullable Entity pExploder, double pX, double pY, double pZ, float pSize, boolean pCauseFire, ExplosionInteraction pMode) {
        return this.delegate.m_255391_(pExploder, pX, pY, pZ, pSize, pCauseFire, pMode);
    }

    @Override
    public Explosion m_254951_(@Nullable Entity pExploder, @Nullable DamageSource pDamageSource, @Nullable ExplosionDamageCalculator pDamageCalculator, Vec3 pPos, float pPower, boolean pCausesFire, ExplosionInteraction pExplosionInteraction) {
        return this.delegate.m_254951_(pExploder, pDamageSource, pDamageCalculator, pPos, pPower, pCausesFire, pExplosionInteraction);
    }

    @Override
    public Explosion m_254877_(@Nullable Entity pExploder, @Nullable DamageSource pDamageSource, @Nullable ExplosionDamageCalculator pDamageCalculator, double pX, double pY, double pZ, float pPower, boolean pCausesFire, ExplosionInteraction pExplosionInteraction) {
        return this.delegate.m_254877_(pExploder, pDamageSource, pDamageCalculator, pX, pY, pZ, pPower, pCausesFire, pExplosionInteraction);
    }

    @Override
    public Explosion m_255278_(@Nullable Entity pExploder, @Nullable DamageSource pDamageSource, @Nullable ExplosionDamageCalculator pDamageCalculator, double pX, double pY, double pZ, float pPower, boolean pCausesFire, ExplosionInteraction pExplosionInteraction, boolean pSpawnParticles) {
        return this.delegate.m_255278_(pExploder, pDamageSource, pDamageCalculator, pX, pY, pZ, pPower, pCausesFire, pExplosionInteraction, pSpawnParticles);
    }

    @Override
    public boolean m_46749_(BlockPos pos) {
        // Loaded and face-support checks come from delegate.
        return this.delegate.m_46749_(pos);
    }

    @Override
    public boolean m_46578_(BlockPos pos, Entity entity, Direction direction) {
        return this.delegate.m_46578_(pos, entity, direction);
    }

    @Override
    public boolean m_46575_(BlockPos pos, Entity entity) {
        return this.delegate.m_46575_(pos, entity);
    }

    @Override
    public void m_46465_() {
        // Weather and spawn settings are delegate's.
        this.delegate.m_46465_();
    }

    @Override
    public void m_46703_(boolean flag1, boolean flag2) {
        this.delegate.m_46703_(flag1, flag2);
    }

    @Override
    public BlockPos m_220360_() {
        return this.delegate.m_220360_();
    }

    @Override
    public float m_220361_() {
        return this.delegate.m_220361_();
    }

    @Override
    public void close() throws IOException {
        // Closing the proxy closes delegate itself, since nothing else happens here.
        this.delegate.close();
    }

    @Override
    public @javax.annotation.Nullable
    BlockGetter m_7925_(int chunkX, int chunkZ) {
        // Chunk-level block access is delegate's.
        return this.delegate.m_7925_(chunkX, chunkZ);
    }

    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB area, Predicate<? super T> predicate) {
        // Typed entity searches by area run on delegate and fill the list passed in.
        return this.delegate.m_142425_(test, area, predicate);
    }

    @Override
    public <T extends Entity> void m_261153_(EntityTypeTest<Entity, T> entitytypetest, AABB aabb, Predicate<? super T> predicate, List<? super T> list) {
        this.delegate.m_261153_(entitytypetest, aabb, predicate, list);
    }

    @Override
    public <T extends Entity> void m_260826_(EntityTypeTest<Entity, T> entitytypetest, AABB aabb, Predicate<? super T> predicate, List<? super T> list, int limit) {
        this.delegate.m_260826_(entitytypetest, aabb, predicate, list, limit);
    }

    @Override
    public int m_5736_() {
        // Level-wide counters and game time come from delegate.
        return this.delegate.m_5736_();
    }

    @Override
    public void m_7462_() {
        this.delegate.m_7462_();
    }

    @Override
    public long m_46467_() {
        return this.delegate.m_46467_();
    }

    @Override
    public long m_46468_() {
        return this.delegate.m_46468_();
    }

    @Override
    public boolean m_7966_(Player player, BlockPos pos) {
        // The player and position check is delegate's.
        return this.delegate.m_7966_(player, pos);
    }

    @Override
    public void m_7605_(Entity entity, byte id) {
        // Entity events and damage are handled by delegate.
        this.delegate.m_7605_(entity, id);
    }

    @Override
    public void m_269196_(Entity entity, DamageSource damageSource) {
        this.delegate.m_269196_(entity, damageSource);
    }

    @Override
    public LevelData m_6106_() {
        // Level data and game rules are delegate's.
        return this.delegate.m_6106_();
    }

    @Override
    public GameRules m_46469_() {
        return this.delegate.m_46469_();
    }

    @Override
    public float m_46661_(float delta) {
        // Rain and thunder levels are read and set on delegate.
        return this.delegate.m_46661_(delta);
    }

    @Override
    public void m_46707_(float strength) {
        this.delegate.m_46707_(strength);
    }

    @Override
    public float m_46722_(float delta) {
        return this.delegate.m_46722_(delta);
    }

    @Override
    public void m_46734_(float strength) {
        this.delegate.m_46734_(strength);
    }

    @Override
    public boolean m_46470_() {
        // Weather and rain-at-position checks come from delegate.
        return this.delegate.m_46470_();
    }

    @Override
    public boolean m_46471_() {
        return this.delegate.m_46471_();
    }

    @Override
    public boolean m_46758_(BlockPos pos) {
        return this.delegate.m_46758_(pos);
    }

    @Override
    public void m_6798_(int id, BlockPos pos, int progress) {
        // Destroy-progress updates go to delegate.
        this.delegate.m_6798_(id, pos, progress);
    }

    @Override
    public CrashReportCategory m_6026_(CrashReport pReport) {
        // Crash details are filled in by delegate.
        return this.delegate.m_6026_(pReport);
    }

    @Override
    public void m_7228_(double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, @Nullable CompoundTag tag) {
        // The effect call, with its tag, goes to delegate.
        this.delegate.m_7228_(x, y, z, xSpeed, ySpeed, zSpeed, tag);
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pPos) {
        // Difficulty for a position and the difficulty setter act on delegate.
        return this.delegate.m_6436_(pPos);
    }

    @Override
    public void m_6580_(int pDifficulty) {
        this.delegate.m_6580_(pDifficulty);
    }

    @Override
    public WorldBorder m_6857_() {
        // The world border is delegate's.
        return this.delegate.m_6857_();
    }

    @Override
    public void m_5503_(Packet<?> packet) {
        // Packets are sent by delegate.
        this.delegate.m_5503_(packet);
    }

    @Override
    public DimensionType m_6042_() {
        // Dimension type and level key come from delegate, so the proxy reports the same
        // dimension.
        return this.delegate.m_6042_();
    }

    @Override
    public ResourceKey<DimensionType> m_220362_() {
        return this.delegate.m_220362_();
    }

    @Override
    public Holder<DimensionType> m_204156_() {
        return this.delegate.m_204156_();
    }

    @Override
    public ResourceKey<Level> m_46472_() {
        return this.delegate.m_46472_();
    }

    @Override
    public RandomSource m_213780_() {
        // The random source is whatever delegate returns.
        return this.delegate.m_213780_();
    }

    @Override
    public boolean m_7433_(BlockPos pos, Predicate<BlockState> state) {
        // delegate tests the predicate against its own state, so at proxyPos it sees the wrapped
        // world's block rather than proxyState.
        return this.delegate.m_7433_(pos, state);
    }

    @Override
    public boolean m_142433_(BlockPos pos, Predicate<FluidState> state) {
        // Fluid predicate likewise tested on delegate's fluid, not on the fluid of proxyState.
        return this.delegate.m_142433_(pos, state);
    }

    @Override
    public BlockPos m_46496_(int pX, int pY, int pZ, int pMax) {
        // Spawn-style position picking and the debug flag come from delegate.
        return this.delegate.m_46496_(pX, pY, pZ, pMax);
    }

    @Override
    public boolean m_7441_() {
        return this.delegate.m_7441_();
    }

    @Override
    public ProfilerFiller m_46473_() {
        // Profilers are delegate's.
        return this.delegate.m_46473_();
    }

    @Override
    public Supplier<ProfilerFiller> m_46658_() {
        return this.delegate.m_46658_();
    }

    @Override
    public double getMaxEntityRadius() {
        // Entity radius is read and raised on delegate.
        return this.delegate.getMaxEntityRadius();
    }

    @Override
    public double increaseMaxEntityRadius(double pRadius) {
        return this.delegate.increaseMaxEntityRadius(pRadius);
    }

    @Override
    public long m_183596_() {
        // Counter and damage sources come from delegate.
        return this.delegate.m_183596_();
    }

    @Override
    public DamageSources m_269111_() {
        return this.delegate.m_269111_();
    }

    @Override
    public void invalidateCaps() {
        // Invalidating or reviving caps through the proxy acts on delegate's capabilities.
        this.delegate.invalidateCaps();
    }

    @Override
    public void reviveCaps() {
        this.delegate.reviveCaps();
    }

    @Override
    public @NotNull
    <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Sided capability lookup goes to delegate.
        return this.delegate.getCapability(cap, side);
    }

    /**
     * Hash code, equality and string form all come from the delegate. The proxy shares its hash
     * code and its toString with the level it wraps, and equals answers true for the proxy itself,
     * otherwise as delegate.equals(obj).
     */
    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || this.delegate.equals(obj);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }

}
