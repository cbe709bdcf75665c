/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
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
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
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
import net.minecraftforge.client.model.data.ModelDataManager;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.entity.PartEntity;

/**
 * Keeps a level in memory: block states and block entities sit in hash maps keyed by position,
 * with absent positions read as air, and added entities and players sit in lists. Unlike the
 * game's Level, it has no chunks, build height, lighting, scheduled ticks, neighbour updates,
 * client syncing, sounds or particles. Most of the other methods do nothing or return null, zero,
 * false or empty.
 */
public class Level implements LevelAccessor, AutoCloseable {
    /** Block states of this level (absent = air); the proxies copy this level's fields. */
    protected final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Player> players = new ArrayList<>();
    /** Entities added with m_7967_ (item drops included). */
    protected final List<Entity> entities = new ArrayList<>();
    public final boolean f_46443_;

    /**
     * Every argument except the client-side flag is ignored, so registry access, dimension and
     * profiler are never kept, unlike the game's constructor, which stores them.
     */
    protected Level(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess, Holder<DimensionType> dimensionType, Supplier<ProfilerFiller> profiler, boolean isClientSide, boolean debug, long biomeZoomSeed, int maxChainedNeighborUpdates) {
        this(isClientSide);
    }

    /** Stand-in convenience: an empty level on the given side. */
    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public enum ExplosionInteraction { }

    public static boolean m_46741_(BlockPos pos) { return false; }

    /**
     * Only the map is read, so every position, even one far above or below any build height, gives
     * air until a state is set there. The game reads the loaded chunk and gives void air outside
     * build height.
     */
    public BlockState m_8055_(BlockPos pPos) {
        BlockState state = states.get(pPos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    public FluidState m_6425_(BlockPos pPos) { return m_8055_(pPos).m_60819_(); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_46717_(BlockPos pos, Block block) { }

    public void m_151543_(BlockPos pos) { }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, BlockEntityType<T> type) {
        BlockEntity be = m_7702_(pos);
        return be != null && be.m_58903_() == type ? Optional.of((T) be) : Optional.empty();
    }

    /**
     * Stores the state, runs the old state's removal and the new state's placement hooks and makes
     * the new block entity or drops the old one when the block changed. Flags are not read.
     */
    public boolean m_6933_(BlockPos pos, BlockState newState, int flags, int recursion) {
        // Every position is accepted here. The game refuses positions outside build height and
        // sends neighbour, shape and client updates chosen by the flags. Here nothing runs beyond
        // the two state hooks and the block entity step.
        BlockState old = m_8055_(pos);
        if (old == newState) return false;
        if (newState.m_60795_()) states.remove(pos); else states.put(pos, newState);
        old.m_60753_(this, pos, newState, false);
        if (old.m_60734_() != newState.m_60734_() && blockEntities.containsKey(pos)) m_46747_(pos);
        newState.m_60696_(this, pos, old, false);
        if (newState.m_155947_() && newState.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity be = m_7702_(pos);
            if (be == null) {
                be = entityBlock.m_142194_(pos, newState);
                if (be != null) m_151523_(be);
            } else {
                be.m_155250_(newState);
            }
        }
        return true;
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return m_6933_(pos, state, flags, 512); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public void m_7696_(BlockPos pos, Block block, int id, int param) { }

    public boolean m_5776_() { return f_46443_; }

    public void m_46463_() { }

    public void m_46466_() { }

    public int m_277185_(BlockPos pPos, Direction pDirection) { return 0; }

    public int m_277075_(BlockPos pPos, Direction pDirection) { return 0; }

    public boolean m_276867_(BlockPos pPos) { return false; }

    public int m_277086_(BlockPos pPos) { return 0; }

    public int m_277173_(BlockPos pPos) { return 0; }

    public void m_186460_(BlockPos pPos, Block pBlock, int pDelay) { }

    public void m_186464_(BlockPos pPos, Block pBlock, int pDelay, TickPriority pPriority) { }

    public void m_186469_(BlockPos pPos, Fluid pFluid, int pDelay) { }

    public void m_186473_(BlockPos pPos, Fluid pFluid, int pDelay, TickPriority pPriority) { }

    public boolean m_7471_(BlockPos pPos, boolean pIsMoving) { return false; }

    /** destroyBlock: drops the block's items when asked, then leaves air. */
    public boolean m_7740_(BlockPos pPos, boolean pDropBlock, Entity pEntity, int pMaxUpdateDepth) {
        BlockState state = m_8055_(pPos);
        if (state.m_60795_()) return false;
        if (pDropBlock) Block.m_49881_(state, this, pPos, m_7702_(pPos), pEntity, ItemStack.f_41583_);
        // This always leaves air. The game leaves the block of the fluid the broken state held, so
        // a waterlogged block becomes water there but air here. The game's break particles and
        // sound event are not sent either.
        return m_6933_(pPos, Blocks.f_50016_.m_49966_(), 3, pMaxUpdateDepth);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    /**
     * The block entity is stored whatever block stands at its position, and one already there is
     * overwritten without being marked removed. The game's chunk drops a block entity whose
     * position holds a block without one, and marks a replaced one removed.
     */
    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    /** Keeps the entity (players also in the players list). */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        if (entity instanceof Player player) players.add(player);
        return true;
    }

    public void addFreshBlockEntities(Collection<BlockEntity> beList) { }

    public MinecraftServer m_7654_() { return null; }

    public void m_262808_(Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch, long seed) { }

    public void m_213890_(Player pPlayer, Entity pEntity, Holder<SoundEvent> pSound, SoundSource pCategory, float pVolume, float pPitch, long pSeed) { }

    public String m_46464_() { return null; }

    public Entity m_6815_(int id) { return null; }

    public MapItemSavedData m_7489_(String name) { return null; }

    public void m_142325_(String name, MapItemSavedData data) { }

    public RegistryAccess m_9598_() { return null; }

    public int m_7354_() { return 0; }

    public void m_6801_(int type, BlockPos pos, int data) { }

    public Scoreboard m_6188_() { return null; }

    public int m_7445_() { return 0; }

    public Holder<Biome> m_203675_(int x, int y, int z) { return null; }

    public FeatureFlagSet m_246046_() { return null; }

    public RecipeManager m_7465_() { return null; }

    public LevelEntityGetter<Entity> m_142646_() { return null; }

    public LevelTickAccess<Block> m_183326_() { return null; }

    public LevelTickAccess<Fluid> m_183324_() { return null; }

    public ChunkSource m_7726_() { return null; }

    public void m_5898_(Player player, int type, BlockPos pos, int data) { }

    public void m_214171_(GameEvent event, Vec3 position, GameEvent.Context context) { }

    public float m_7717_(Direction direction, boolean shade) { return 0; }

    public List<? extends Player> m_6907_() { return players; }

    public long m_8044_() { return 0; }

    public Difficulty m_46791_() { return null; }

    public boolean m_7232_(int x, int z) { return false; }

    public void m_6289_(BlockPos pos, Block block) { }

    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) { }

    public void m_46796_(int type, BlockPos pos, int data) { }

    public void m_220400_(Entity entity, GameEvent event, Vec3 position) { }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) { }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { }

    public List<VoxelShape> m_183134_(Entity entity, AABB box) { return null; }

    public boolean m_5450_(Entity entity, VoxelShape shape) { return false; }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return null; }

    public int m_45517_(LightLayer layer, BlockPos pos) { return 0; }

    public int m_45524_(BlockPos pos, int amount) { return 0; }

    public boolean m_45527_(BlockPos pos) { return false; }

    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) { return false; }

    public boolean m_45784_(Entity entity) { return false; }

    public boolean m_45772_(AABB box) { return false; }

    public boolean m_45786_(Entity entity) { return false; }

    public boolean m_45756_(Entity entity, AABB box) { return false; }

    public Iterable<VoxelShape> m_186431_(Entity entity, AABB box) { return null; }

    public Iterable<VoxelShape> m_186434_(Entity entity, AABB box) { return null; }

    public boolean m_186437_(Entity entity, AABB box) { return false; }

    public Optional<BlockPos> m_285750_(Entity entity, AABB box) { return Optional.empty(); }

    public Optional<Vec3> m_151418_(Entity entity, VoxelShape shape, Vec3 position, double dx, double dy, double dz) { return Optional.empty(); }

    public int m_7146_(BlockPos pos) { return 0; }

    public int m_7469_() { return 0; }

    public Stream<BlockState> m_45556_(AABB box) { return null; }

    public BlockHitResult m_151353_(ClipBlockStateContext context) { return null; }

    public BlockHitResult m_45547_(ClipContext context) { return null; }

    public BlockHitResult m_45558_(Vec3 from, Vec3 to, BlockPos pos, VoxelShape shape, BlockState state) { return null; }

    public double m_45564_(VoxelShape shape, Supplier<VoxelShape> shapeSupplier) { return 0; }

    public double m_45573_(BlockPos pos) { return 0; }

    public List<Entity> m_6249_(Entity entity, AABB box, Predicate<? super Entity> filter) { return null; }

    public LevelChunk m_46745_(BlockPos pos) { return null; }

    public BiomeManager m_7062_() { return null; }

    public List<Entity> m_45933_(Entity entity, AABB box) { return null; }

    public <T extends Entity> List<T> m_45976_(Class<T> entityClass, AABB box) { return null; }

    public Player m_5788_(double x, double y, double z, double distance, Predicate<Entity> predicate) { return null; }

    public Player m_45930_(Entity entity, double distance) { return null; }

    /** Nearest player within distance (any distance when negative). */
    public Player m_45924_(double x, double y, double z, double distance, boolean spectator) {
        // The last argument is ignored and no player is skipped. The game uses it to choose a
        // filter that always skips spectators and also skips creative players when it is true.
        // Example: distance 4 makes best 16, so a player at squared distance 16 is not picked, but
        // one at 15.9 is.
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player player : players) {
            double d = player.m_20275_(x, y, z);
            if (d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    public boolean m_45914_(double x, double y, double z, double distance) { return false; }

    public Player m_45946_(TargetingConditions conditions, LivingEntity entity) { return null; }

    public Player m_45949_(TargetingConditions conditions, LivingEntity entity, double x, double y, double z) { return null; }

    public Player m_45941_(TargetingConditions conditions, double x, double y, double z) { return null; }

    public <T extends LivingEntity> T m_45963_(Class<? extends T> entityClass, TargetingConditions conditions, LivingEntity entity, double x, double y, double z, AABB box) { return null; }

    public <T extends LivingEntity> T m_45982_(List<? extends T> entities, TargetingConditions conditions, LivingEntity entity, double x, double y, double z) { return null; }

    public List<Player> m_45955_(TargetingConditions conditions, LivingEntity entity, AABB box) { return null; }

    public <T extends LivingEntity> List<T> m_45971_(Class<T> entityClass, TargetingConditions conditions, LivingEntity entity, AABB box) { return null; }

    public Player m_46003_(UUID uuid) { return null; }

    public float m_46940_() { return 0; }

    public float m_46942_(float partialTick) { return 0; }

    public int m_46941_() { return 0; }

    public Holder<Biome> m_204166_(BlockPos pos) { return null; }

    public Stream<BlockState> m_46847_(AABB box) { return null; }

    public int m_6171_(BlockPos pos, ColorResolver colorResolver) { return 0; }

    public Holder<Biome> m_203495_(int x, int y, int z) { return null; }

    public int m_141937_() { return 0; }

    public int m_141928_() { return 0; }

    public boolean m_46859_(BlockPos pos) { return false; }

    public boolean m_46861_(BlockPos pos) { return false; }

    public float m_220419_(BlockPos pos) { return 0; }

    public float m_220417_(BlockPos pos) { return 0; }

    public ChunkAccess m_46865_(BlockPos pos) { return null; }

    public ChunkAccess m_46819_(int x, int z, ChunkStatus status) { return null; }

    public boolean m_46801_(BlockPos pos) { return false; }

    public boolean m_46855_(AABB box) { return false; }

    public int m_46803_(BlockPos pos) { return 0; }

    public int m_46849_(BlockPos pos, int amount) { return 0; }

    public boolean m_151577_(int x, int z) { return false; }

    public boolean m_46805_(BlockPos pos) { return false; }

    public boolean isAreaLoaded(BlockPos center, int range) { return false; }

    public boolean m_46832_(BlockPos from, BlockPos to) { return false; }

    public boolean m_46812_(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) { return false; }

    public boolean m_151572_(int minX, int minZ, int maxX, int maxZ) { return false; }

    public <T> HolderLookup<T> m_246945_(ResourceKey<? extends Registry<? extends T>> key) { return null; }

    public int m_277094_(BlockPos pos, Direction direction, boolean allowNeighbor) { return 0; }

    public boolean m_276987_(BlockPos pos, Direction direction) { return false; }

    public int m_151558_() { return 0; }

    public int m_151559_() { return 0; }

    public int m_151560_() { return 0; }

    public int m_151561_() { return 0; }

    public boolean m_151570_(BlockPos pos) { return false; }

    public boolean m_151562_(int y) { return false; }

    public int m_151564_(int y) { return 0; }

    public int m_151566_(int sectionY) { return 0; }

    public int m_151568_(int y) { return 0; }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) { return m_7740_(pos, drop, entity, 512); }

    public float getShade(float normalX, float normalY, float normalZ, boolean shade) { return 0; }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return null; }

    public ModelDataManager getModelDataManager() { return null; }

    public Collection<PartEntity<?>> getPartEntities() { return null; }

    public <T extends Entity> List<T> m_6443_(Class<T> entityClass, AABB box, Predicate<? super T> filter) { return null; }

    public boolean m_46739_(BlockPos pos) { return false; }

    public LevelChunk m_6325_(int x, int z) { return null; }

    public ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean load) { return null; }

    public void markAndNotifyBlock(BlockPos pos, LevelChunk levelchunk, BlockState blockstate, BlockState newState, int flags, int recursion) { }

    public void m_6559_(BlockPos pos, BlockState oldState, BlockState newState) { }

    public void m_142052_(BlockPos pos, BlockState state) { }

    public void m_6550_(BlockPos pos, BlockState oldState, BlockState newState) { }

    public void m_46672_(BlockPos pos, Block block) { }

    public void m_46590_(BlockPos pos, Block block, Direction direction) { }

    public void m_46586_(BlockPos pos, Block block, BlockPos fromPos) { }

    public void m_213960_(BlockState state, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) { }

    public void m_213683_(Direction direction, BlockState state, BlockPos pos, BlockPos fromPos, int flags, int recursion) { }

    public int m_6924_(Heightmap.Types type, int x, int z) { return 0; }

    public LevelLightEngine m_5518_() { return null; }

    public boolean m_46461_() { return false; }

    public boolean m_46462_() { return false; }

    public void m_245803_(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public void m_214150_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, long seed) { }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean positional) { }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }

    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) { }

    public void m_7107_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }

    public void m_6485_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) { }

    public float m_46490_(float partialTick) { return 0; }

    public void m_151525_(TickingBlockEntity ticker) { }

    public <T extends Entity> void m_46653_(Consumer<T> consumer, T entity) { }

    public boolean m_183599_(Entity entity) { return false; }

    public boolean m_183438_(long chunkPos) { return false; }

    public boolean m_220393_(BlockPos pos) { return false; }

    public Explosion m_254849_(Entity entity, double x, double y, double z, float radius, ExplosionInteraction interaction) { return null; }

    public Explosion m_255391_(Entity entity, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) { return null; }

    public Explosion m_254951_(Entity entity, DamageSource source, ExplosionDamageCalculator calculator, Vec3 position, float radius, boolean fire, ExplosionInteraction interaction) { return null; }

    public Explosion m_254877_(Entity entity, DamageSource source, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) { return null; }

    public Explosion m_255278_(Entity entity, DamageSource source, ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction, boolean spawnParticles) { return null; }

    public boolean m_46749_(BlockPos pos) { return false; }

    public boolean m_46578_(BlockPos pos, Entity entity, Direction direction) { return false; }

    public boolean m_46575_(BlockPos pos, Entity entity) { return false; }

    public void m_46465_() { }

    public void m_46703_(boolean first, boolean second) { }

    public BlockPos m_220360_() { return null; }

    public float m_220361_() { return 0; }

    public void close() throws IOException { }

    public BlockGetter m_7925_(int x, int z) { return null; }

    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> typeTest, AABB box, Predicate<? super T> filter) { return null; }

    public <T extends Entity> void m_261153_(EntityTypeTest<Entity, T> typeTest, AABB box, Predicate<? super T> filter, List<? super T> result) { }

    public <T extends Entity> void m_260826_(EntityTypeTest<Entity, T> typeTest, AABB box, Predicate<? super T> filter, List<? super T> result, int limit) { }

    public int m_5736_() { return 0; }

    public void m_7462_() { }

    public long m_46467_() { return 0; }

    public long m_46468_() { return 0; }

    public boolean m_7966_(Player player, BlockPos pos) { return false; }

    public void m_7605_(Entity entity, byte status) { }

    public void m_269196_(Entity entity, DamageSource source) { }

    public LevelData m_6106_() { return null; }

    public GameRules m_46469_() { return null; }

    public float m_46661_(float partialTick) { return 0; }

    public void m_46707_(float time) { }

    public float m_46722_(float partialTick) { return 0; }

    public void m_46734_(float rainLevel) { }

    public boolean m_46470_() { return false; }

    public boolean m_46471_() { return false; }

    public boolean m_46758_(BlockPos pos) { return false; }

    public void m_6798_(int type, BlockPos pos, int data) { }

    public CrashReportCategory m_6026_(CrashReport report) { return null; }

    public void m_7228_(double x, double y, double z, double dx, double dy, double dz, CompoundTag data) { }

    public DifficultyInstance m_6436_(BlockPos pos) { return null; }

    public void m_6580_(int amount) { }

    public WorldBorder m_6857_() { return null; }

    public void m_5503_(Packet<?> packet) { }

    public DimensionType m_6042_() { return null; }

    public ResourceKey<DimensionType> m_220362_() { return null; }

    public Holder<DimensionType> m_204156_() { return null; }

    public ResourceKey<Level> m_46472_() { return null; }

    public RandomSource m_213780_() { return null; }

    public boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate) { return false; }

    public boolean m_142433_(BlockPos pos, Predicate<FluidState> predicate) { return false; }

    public BlockPos m_46496_(int x, int y, int z, int radius) { return null; }

    public boolean m_7441_() { return false; }

    public ProfilerFiller m_46473_() { return null; }

    public Supplier<ProfilerFiller> m_46658_() { return null; }

    public double getMaxEntityRadius() { return 0; }

    public double increaseMaxEntityRadius(double value) { return 0; }

    public long m_183596_() { return 0; }

    public DamageSources m_269111_() { return null; }

    public void invalidateCaps() { }

    public void reviveCaps() { }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return null; }
}
