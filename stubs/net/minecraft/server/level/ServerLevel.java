/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;
import it.unimi.dsi.fastutil.longs.LongSet;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ProgressListener;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomSequences;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raids;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.dimension.end.EndDragonFight;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.portal.PortalForcer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.ticks.LevelTicks;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server, Executor dispatcher, LevelStorageSource.LevelStorageAccess storage, ServerLevelData levelData, ResourceKey<Level> dimension, LevelStem levelStem, ChunkProgressListener progressListener, boolean debug, long biomeZoomSeed, List<CustomSpawner> customSpawners, boolean tickTime, RandomSequences randomSequences) {
        // Only the level data, dimension, debug flag and biome seed reach the parent here; the
        // server, executor, storage, stem, listener, spawners, tick flag and random sequences are
        // ignored, while the game's server level builds its chunk source and other parts from
        // them.
        super(levelData, dimension, null, null, null, false, debug, biomeZoomSeed, 1000000);
    }

    /** Stand-in convenience: an empty server level. */
    public ServerLevel() {
        super(false);
    }

    public static void m_8617_(ServerLevel level) { }

    /**
     * Null in this stub, unlike the game, whose server level always returns its server scoreboard.
     */
    public ServerScoreboard m_6188_() { return null; }

    /**
     * Null in this stub; the game returns the level's block tick scheduler.
     */
    public LevelTicks<Block> m_183326_() { return null; }

    public LevelTicks<Fluid> m_183324_() { return null; }

    /**
     * Null in this stub, unlike the game, whose server level always returns its server chunk
     * cache.
     */
    public ServerChunkCache m_7726_() { return null; }

    /**
     * Keeps only the ServerPlayer instances from the parent's player list.
     */
    public List<ServerPlayer> m_6907_() { return players.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }

    public void m_287200_(EndDragonFight fight) { }

    public void m_8606_(int x, int z, boolean flag1, boolean flag2) { }

    public StructureManager m_215010_() { return null; }

    public void m_8793_(BooleanSupplier shouldKeepTicking) { }

    public void m_8809_() { }

    public void m_8615_(long time) { }

    public void m_8799_(boolean flag1, boolean flag2) { }

    public void m_8714_(LevelChunk chunk, int id) { }

    public BlockPos m_143288_(BlockPos pos) { return null; }

    public boolean m_8874_() { return false; }

    public boolean m_143333_() { return false; }

    public void m_8878_() { }

    public void m_8886_() { }

    public void m_8647_(Entity entity) { }

    public void m_8643_(ProgressListener listener, boolean flag1, boolean flag2) { }

    public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate) { return null; }

    public <T extends Entity> void m_260813_(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate, List<? super T> output) { }

    public <T extends Entity> void m_261178_(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate, List<? super T> output, int limit) { }

    public List<? extends EnderDragon> m_8857_() { return null; }

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> predicate) { return null; }

    public List<ServerPlayer> m_261156_(Predicate<? super ServerPlayer> predicate, int limit) { return null; }

    public @javax.annotation.Nullable ServerPlayer m_8890_() { return null; }

    public boolean m_8847_(Entity entity) { return false; }

    public void m_143334_(Entity entity) { }

    public void m_8622_(ServerPlayer player) { }

    public void m_8817_(ServerPlayer player) { }

    public void m_8834_(ServerPlayer player) { }

    public void m_8845_(ServerPlayer player) { }

    public boolean m_8860_(Entity entity) { return false; }

    public void m_8712_(LevelChunk chunk) { }

    public void m_143261_(ServerPlayer player, Entity.RemovalReason reason) { }

    public int m_143344_() { return 0; }

    public PortalForcer m_8871_() { return null; }

    public StructureTemplateManager m_215082_() { return null; }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int particleCount, double xOffset, double yOffset, double zOffset, double speed) { return 0; }

    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T type, boolean force, double x, double y, double z, int particleCount, double xOffset, double yOffset, double zOffset, double speed) { return false; }

    public @javax.annotation.Nullable Entity m_143317_(int id) { return null; }

    public @javax.annotation.Nullable Entity m_8791_(UUID uuid) { return null; }

    public @javax.annotation.Nullable BlockPos m_215011_(TagKey<Structure> structureFeature, BlockPos pos, int searchRadius, boolean skipExistingChunks) { return null; }

    public @javax.annotation.Nullable Pair<BlockPos, Holder<Biome>> m_215069_(Predicate<Holder<Biome>> predicate, BlockPos startPos, int searchRadius, int horizontalStep, int verticalStep) { return null; }

    /**
     * Null in this stub; the game returns the level's saved-data storage.
     */
    public DimensionDataStorage m_8895_() { return null; }

    public void m_8733_(BlockPos pos, float value) { }

    public LongSet m_8902_() { return null; }

    public boolean m_8602_(int chunkX, int chunkZ, boolean unsavedOnly) { return false; }

    public PoiManager m_8904_() { return null; }

    public boolean m_8802_(BlockPos pos) { return false; }

    public boolean m_8762_(SectionPos sectionPos) { return false; }

    public boolean m_8736_(BlockPos pos, int searchRadius) { return false; }

    public int m_8828_(SectionPos sectionPos) { return 0; }

    public Raids m_8905_() { return null; }

    public @javax.annotation.Nullable Raid m_8832_(BlockPos pos) { return null; }

    public boolean m_8843_(BlockPos pos) { return false; }

    public void m_8670_(ReputationEventType type, Entity target, ReputationEventHandler handler) { }

    public void m_8786_(Path path) throws IOException { }

    public void m_8722_(BoundingBox box) { }

    public Iterable<Entity> m_8583_() { return entities; }

    public boolean m_8584_() { return false; }

    public long m_7328_() { return 0; }

    public @javax.annotation.Nullable EndDragonFight m_8586_() { return null; }

    /**
     * Null in this stub, unlike the game, where a server level returns itself.
     */
    public ServerLevel m_6018_() { return null; }

    public String m_8590_() { return null; }

    public void initCapabilities() { }

    public void m_143311_(Stream<Entity> stream) { }

    public void m_143327_(Stream<Entity> stream) { }

    public void m_184102_(LevelChunk chunk) { }

    public void m_196557_(ChunkAccess chunkAccess) { }

    public boolean m_143319_(long chunkPosLong) { return false; }

    public boolean m_143340_(BlockPos pos) { return false; }

    public boolean m_201918_(BlockPos pos) { return false; }

    public boolean m_201916_(ChunkPos chunkPos) { return false; }

    public RandomSource m_287143_(ResourceLocation key) { return null; }

    public RandomSequences m_288231_() { return null; }

    public boolean m_180807_(BlockPos pPos) { return false; }

    public void m_143497_(Supplier<String> componentSupplier) { }

    public void m_47205_(Entity pEntity) { }

    public @javax.annotation.Nullable BlockGetter m_7925_(int chunkX, int chunkZ) { return null; }
}
