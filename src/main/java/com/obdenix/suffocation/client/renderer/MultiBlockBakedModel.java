/*
 * Builds the quads for a block that holds an ordered list of other block states, caches them, and
 * serves them per render type and side. getQuads takes the MultiBlockEntity from the model data,
 * gets the merged list from getCachedQuads, and filters it. On a cache miss, computeAllQuads bakes
 * each contained state in list order and tags every quad with its layer index. It also adds the
 * other half of two-part states, then hands the list to resolveOverlappingGeometry, which cuts
 * away parts of earlier layers covered by later ones on the same plane. The cache is static and
 * shared by every instance, and the geometry helpers edit positions and texture coordinates
 * directly in each quad's packed int vertex array.
 */
package com.obdenix.suffocation.client.renderer;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.obdenix.suffocation.Suffocation;
import com.obdenix.suffocation.core.ContainedBlocksModelProperty;
import com.obdenix.suffocation.core.MultiBlockEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.IDynamicBakedModel;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Has no instance fields; everything it draws comes from the model data passed in and the static
 * cache.
 */
@OnlyIn(Dist.CLIENT)
public class MultiBlockBakedModel implements IDynamicBakedModel {

    /**
     * One baked quad with what the merge step needs: the render type it was fetched for, the index
     * of its contained state (later entries are treated as lying over earlier ones), and the side
     * it was fetched for, where null means not tied to a side.
     */
    public static class QuadData {
        public final BakedQuad quad;
        public final RenderType renderType;
        public final int layerIndex;
        public final Direction cullFace;
        public final boolean isSolid;

        public QuadData(BakedQuad quad, RenderType renderType, int layerIndex, Direction cullFace) {
            this.quad = quad;
            this.renderType = renderType;
            this.layerIndex = layerIndex;
            this.cullFace = cullFace;
            // A reference comparison, so isSolid is true only when renderType is the very object
            // RenderType.m_110451_() returns; resolveOverlappingGeometry uses it to decide whether
            // a covered area is dropped or kept dented.
            this.isSolid = (renderType == RenderType.m_110451_());
        }
    }

    /**
     * Record equality compares all three components, so a key depends only on the position and the
     * two hash codes, not on the lists that produced them.
     */
    public record CacheKey(BlockPos pos, int stateHash, int neighborHash) {}

    /**
     * The cache is never cleared explicitly; keys left behind by changed contents leave once the
     * 10000-entry limit pushes them out or after two minutes without access.
     */
    public static final com.google.common.cache.Cache<CacheKey, List<QuadData>> CACHE_HOLDER = com.google.common.cache.CacheBuilder
            .newBuilder()
            .maximumSize(10000) // Максимум 10k записей
            .expireAfterAccess(2, TimeUnit.MINUTES)
            .build();
    /**
     * The map view writes through to the Guava cache, so computeIfAbsent on it fills the same
     * size- and time-limited store.
     */
    public static final ConcurrentMap<CacheKey, List<QuadData>> GLOBAL_QUAD_CACHE = MultiBlockBakedModel.CACHE_HOLDER.asMap();


    /**
     * The key covers the position, the contained states and six neighbouring states, so a change
     * in any of them gives a new key and a fresh bake. The rand argument is used only on a miss.
     */
    public static List<QuadData> getCachedQuads(MultiBlockEntity multiBlockEntity, RandomSource rand) {
        BlockPos pos = multiBlockEntity.m_58899_();
        // List.hashCode depends on element order, so swapping two layers gives a different
        // stateHash.
        int stateHash = multiBlockEntity.getContainedBlocksStates().hashCode();
        int neighborHash = 0;
        Level level = multiBlockEntity.m_58904_(); // Проверяем, не слетел ли уровень
        if (level != null) {
            for (Direction d : Direction.values()) {
                // Folds six hash codes in Direction.values() order with multiplier 31; for values
                // h0..h5 the result is 31^5*h0 + ... + h5, wrapping on int overflow.
                neighborHash = 31 * neighborHash + level.m_8055_(pos.m_121945_(d)).hashCode();
            }
        }
        CacheKey key = new CacheKey(pos, stateHash, neighborHash);
        // The returned list is the cached list itself, so callers must not modify it; getQuads
        // only reads it.
        return GLOBAL_QUAD_CACHE.computeIfAbsent(key, k -> computeAllQuads(multiBlockEntity, rand));
    }

    /**
     * Returns an empty list when no MultiBlockEntity is attached or it has no level. A null
     * renderType lets every render type through, while side is matched exactly, so a null side
     * returns only the quads gathered with a null cull face.
     */
    @Override
    public @NotNull List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @NotNull RandomSource rand, @NotNull ModelData extraData, @Nullable RenderType renderType) {
        MultiBlockEntity multiHolder = extraData.get(ContainedBlocksModelProperty.CONTAINED_BLOCKS_PROPERTY);
        if (multiHolder == null || multiHolder.m_58904_() == null) return List.of();

        List<QuadData> resolvedQuads = getCachedQuads(multiHolder, rand);
        // Copies into a new list so the caller never holds the shared cached list.
        List<BakedQuad> finalQuads = new ArrayList<>();
        for (QuadData qd : resolvedQuads) {
            if (renderType != null && qd.renderType != renderType) continue; // Не путаем слои: solid/cutout/etc
            // For example, side UP returns only quads recorded while the UP face was being
            // gathered, never those recorded under null.
            if (qd.cullFace != side) continue;
            finalQuads.add(qd.quad);
        }
        return finalQuads;
    }

    /**
     * Walks the contained states in index order and uses the index as layerIndex. The size is
     * re-read on each pass, and an exception inside one layer stops that layer where it is, so
     * quads it already added stay in the list. Returns the merged list from
     * resolveOverlappingGeometry.
     */
    private static List<QuadData> computeAllQuads(MultiBlockEntity multiBlockEntity, RandomSource baseRand) {
        Level level = multiBlockEntity.m_58904_();
        BlockPos pos = multiBlockEntity.m_58899_();
        List<QuadData> allRawQuads = new ArrayList<>();
        List<BlockState> containedStates = multiBlockEntity.getContainedBlocksStates();
        BlockRenderDispatcher dispatcher = Minecraft.m_91087_().m_91289_();

        Suffocation.LOGGER.SendToLoggerDebug("Suffocation Model Baker: Patching: " + multiBlockEntity, ChatFormatting.YELLOW);

        // Null comes first so quads not tied to a side are gathered before any face quads and win
        // the duplicate check below.
        Direction[] ALL_SIDES = { null, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST };

        for (int layerIdx = 0; layerIdx < containedStates.size(); layerIdx++) {
            try {
                BlockState cState;
                try {
                    cState = containedStates.get(layerIdx);
                } catch (IndexOutOfBoundsException e) {
                    // Список сейчас меняется, выходим
                    break;
                }
                // States whose render shape is not MODEL add nothing, and neither does their
                // second half.
                if (cState.m_60799_() != RenderShape.MODEL) continue;

                BakedModel model = dispatcher.m_110910_(cState);
                // Reseeding rand with this seed before every getQuads call below means each call
                // for this state starts from the same random sequence, so the picks agree across
                // render types and sides.
                long seed = cState.m_60726_(pos);
                // Спрашиваем у модели, в каких слоях рендера она рисуется
                ChunkRenderTypeSet rtSet = model.getRenderTypes(cState, baseRand, ModelData.EMPTY);

                // Shared across all sides and render types of one layer only; the same quad in two
                // different layers is kept twice.
                Set<String> seenQuads = new HashSet<>();

                for (Direction side : ALL_SIDES) {
                    boolean shouldRender = true;
                    if (side != null) {
                        // Faces hidden by the neighbour on that side are skipped. The other half
                        // below checks its own neighbour.
                        shouldRender = Block.m_152444_(cState, level, pos, side, pos.m_121945_(side));
                    }

                    // When the face is hidden the loop runs over an empty list, but the
                    // second-half code below still runs for this side with its own check.
                    for (RenderType rt : shouldRender ? rtSet : List.<RenderType>of()) {
                        baseRand.m_188584_(seed);
                        for (BakedQuad q : model.getQuads(cState, side, baseRand, ModelData.EMPTY, rt)) {
                            // Отбрасываем дубликаты квадов по данным вершин и спрайту
                            String quadHash = Arrays.hashCode(q.m_111303_()) + "_" + q.m_173410_().hashCode();
                            // The key joins the vertex array hash and the sprite hash, for example
                            // "123_456"; a later quad with the same pair is skipped.
                            if (seenQuads.add(quadHash)) {
                                allRawQuads.add(new QuadData(q, rt, layerIdx, side));
                            }
                        }
                    }

                    // Двойные растения и кровати: дорисовываем вторую половину,
                    // сдвигая её квады на соседний блок
                    if (cState.m_61138_(BlockStateProperties.f_61401_) && cState.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER) {
                        // Second-half quads bypass seenQuads and keep the lower half's layerIdx,
                        // so they take part in overlap resolution as the same layer.
                        BlockState upperState = cState.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER);
                        // A null side is never face-checked; other sides are checked from the
                        // upper half's own position.
                        if (side == null || Block.m_152444_(upperState, level, pos.m_7494_(), side, pos.m_7494_().m_121945_(side))) {
                            BakedModel upperModel = dispatcher.m_110910_(upperState);
                            long upperSeed = upperState.m_60726_(pos.m_7494_());
                            ChunkRenderTypeSet upperRtSet = upperModel.getRenderTypes(upperState, baseRand, ModelData.EMPTY);
                            for (RenderType rt : upperRtSet) {
                                baseRand.m_188584_(upperSeed);
                                for (BakedQuad q : upperModel.getQuads(upperState, side, baseRand, ModelData.EMPTY, rt)) {
                                    // The +1 y shift places the quads one block above this model's
                                    // origin, so a vertex at y 0.5 ends up at y 1.5.
                                    allRawQuads.add(new QuadData(createTranslatedQuad(q, 0f, 1.0f, 0f), rt, layerIdx, side));
                                }
                            }
                        }
                    } else if (cState.m_60734_() instanceof BedBlock && cState.m_61143_(BlockStateProperties.f_61391_) == BedPart.FOOT) {
                        Direction facing = cState.m_61143_(BlockStateProperties.f_61374_);
                        BlockState headState = cState.m_61124_(BlockStateProperties.f_61391_, BedPart.HEAD);
                        // The head half sits one step along the bed's facing, and its quads are
                        // shifted by that step; a facing with x step 0 and z step -1 moves every
                        // vertex by -1 on z.
                        BlockPos headPos = pos.m_121945_(facing);
                        if (side == null || Block.m_152444_(headState, level, headPos, side, headPos.m_121945_(side))) {
                            BakedModel headModel = dispatcher.m_110910_(headState);
                            long headSeed = headState.m_60726_(headPos);
                            ChunkRenderTypeSet headRtSet = headModel.getRenderTypes(headState, baseRand, ModelData.EMPTY);
                            for (RenderType rt : headRtSet) {
                                baseRand.m_188584_(headSeed);
                                for (BakedQuad q : headModel.getQuads(headState, side, baseRand, ModelData.EMPTY, rt)) {
                                    allRawQuads.add(new QuadData(createTranslatedQuad(q, facing.m_122429_(), 0f, facing.m_122431_()), rt, layerIdx, side));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Пропускаем слой, который не удалось запечь
            }
        }
        // Everything gathered above, from every layer and every side, is merged in one pass.
        return resolveOverlappingGeometry(allRawQuads);
    }

    /**
     * Quads that are flat on exactly one axis are grouped by facing, axis and rounded plane
     * position; all others pass through unchanged. Within a group, each quad in layer order cuts
     * the earlier quads of other layers where both are axis-aligned rectangles that overlap with
     * positive area. The output holds the pass-through quads first, then each group in first-seen
     * order.
     */
    private static List<QuadData> resolveOverlappingGeometry(List<QuadData> rawQuads) {
        List<QuadData> complexQuads = new ArrayList<>();
        Map<String, List<QuadData>> flatGroups = new LinkedHashMap<>();

        for (QuadData qData : rawQuads) {
            int[] data = qData.quad.m_111303_();
            // Each quad is taken to have four vertices, so ints per vertex is the array length
            // divided by four.
            int vSize = data.length / 4;

            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
            float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            float minZ = Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;

            for (int i = 0; i < 4; i++) {
                float x = getVert(data, vSize, i, 0);
                float y = getVert(data, vSize, i, 1);
                float z = getVert(data, vSize, i, 2);

                if (x < minX) minX = x; if (x > maxX) maxX = x;
                if (y < minY) minY = y; if (y > maxY) maxY = y;
                if (z < minZ) minZ = z; if (z > maxZ) maxZ = z;
            }

            boolean flatX = (maxX - minX) < 0.001f;
            boolean flatY = (maxY - minY) < 0.001f;
            boolean flatZ = (maxZ - minZ) < 0.001f;

            // Zero means a sloped quad and two or three means a degenerate one; both go to
            // complexQuads and are never cut.
            int flatCount = (flatX ? 1 : 0) + (flatY ? 1 : 0) + (flatZ ? 1 : 0);

            if (flatCount == 1) {
                int axis = flatX ? 0 : flatY ? 1 : 2;
                float axisValue = flatX ? minX : (flatY ? minY : minZ);

                // The normal's sign picks the facing word, so quads on the same plane that face
                // opposite ways land in different groups.
                float[] normal = getGeometricNormal(qData.quad);
                String dirStr = "n";
                if (axis == 0) dirStr = normal[0] > 0 ? "east" : "west";
                else if (axis == 1) dirStr = normal[1] > 0 ? "up" : "down";
                else if (axis == 2) dirStr = normal[2] > 0 ? "south" : "north";

                // The plane position is rounded to 1/2048; a quad at x = 1 facing +x gives the key
                // "east_0_2048".
                String key = dirStr + "_" + axis + "_" + Math.round(axisValue * 2048f);
                flatGroups.computeIfAbsent(key, k -> new ArrayList<>()).add(qData);
            } else {
                complexQuads.add(qData);
            }
        }

        List<QuadData> finalQuads = new ArrayList<>(complexQuads);

        for (Map.Entry<String, List<QuadData>> entry : flatGroups.entrySet()) {
            // The facing word has no underscore, so the second part of the key is always the axis
            // digit.
            int axis = Integer.parseInt(entry.getKey().split("_")[1]);
            List<QuadData> groupQuads = entry.getValue();

            // List.sort is stable, so quads of one layer keep their gathering order.
            groupQuads.sort(Comparator.comparingInt(q -> q.layerIndex));
            List<QuadData> visibleQuads = new ArrayList<>();

            // visibleQuads holds the group's surviving geometry so far and is rebuilt for each new
            // quad.
            for (QuadData newQuad : groupQuads) {
                List<QuadData> nextVisible = new ArrayList<>();
                float[] newB = getBounds(newQuad.quad, axis);

                boolean newIsRect = isAxisAlignedRectangle(newQuad.quad, axis, newB[0], newB[1], newB[2], newB[3]);

                for (QuadData vQuad : visibleQuads) {
                    float[] vB = getBounds(vQuad.quad, axis);

                    float overlapMinA = Math.max(vB[0], newB[0]);
                    float overlapMaxA = Math.min(vB[1], newB[1]);
                    float overlapMinB = Math.max(vB[2], newB[2]);
                    float overlapMaxB = Math.min(vB[3], newB[3]);

                    // Both in-plane ranges must overlap by more than 0.0001, so quads that only
                    // share an edge are left whole; for example, ranges 0..1 and 0.5..1.5 overlap
                    // on 0.5..1.
                    boolean overlaps = (overlapMinA < overlapMaxA - 0.0001f) && (overlapMinB < overlapMaxB - 0.0001f);

                    // Quads of the same layer never cut each other, and quads that are not
                    // axis-aligned rectangles are kept whole.
                    if (newQuad.layerIndex != vQuad.layerIndex && overlaps && newIsRect && isAxisAlignedRectangle(vQuad.quad, axis, vB[0], vB[1], vB[2], vB[3])) {
                        List<BakedQuad> splitPieces = splitQuad(vQuad.quad, newQuad.quad, axis, vB, overlapMinA, overlapMaxA, overlapMinB, overlapMaxB);
                        for (BakedQuad piece : splitPieces) {
                            nextVisible.add(new QuadData(piece, vQuad.renderType, vQuad.layerIndex, vQuad.cullFace));
                        }

                        // When the covering quad is not solid, the covered area of the older quad
                        // is kept, pushed back along its normal, instead of being dropped.
                        if (!newQuad.isSolid) {
                            BakedQuad centerPiece = createSubQuad(vQuad.quad, axis, overlapMinA, overlapMaxA, overlapMinB, overlapMaxB, vB);
                            BakedQuad dentedCenter = dentQuad(centerPiece);
                            nextVisible.add(new QuadData(dentedCenter, vQuad.renderType, vQuad.layerIndex, vQuad.cullFace));
                        }
                    } else {
                        nextVisible.add(vQuad);
                    }
                }

                visibleQuads = nextVisible;
                // The new quad is added after the cutting, so it can only be cut by quads from
                // later layers.
                visibleQuads.add(newQuad);
            }
            finalQuads.addAll(visibleQuads);
        }

        return finalQuads;
    }

    /**
     * Returns the parts of vQuad outside the overlap as up to four rectangles that do not overlap
     * one another: two strips along A use vQuad's full B range, and two along B use only the
     * overlap's A range. With vQuad spanning 0..1 on both axes and overlap A 0.25..0.75, B 0.5..1,
     * it yields A 0..0.25, A 0.75..1, and A 0.25..0.75 with B 0..0.5.
     */
    private static List<BakedQuad> splitQuad(BakedQuad vQuad, BakedQuad qQuad, int axis, float[] vB, float overlapMinA, float overlapMaxA, float overlapMinB, float overlapMaxB) {
        float vMinA = vB[0], vMaxA = vB[1];
        float vMinB = vB[2], vMaxB = vB[3];
        float eps = 0.0001f;

        List<BakedQuad> results = new ArrayList<>();

        if (vMinA < overlapMinA - eps) {
            results.add(createSubQuad(vQuad, axis, vMinA, overlapMinA, vMinB, vMaxB, vB));
        }

        if (vMaxA > overlapMaxA + eps) {
            results.add(createSubQuad(vQuad, axis, overlapMaxA, vMaxA, vMinB, vMaxB, vB));
        }

        if (vMinB < overlapMinB - eps) {
            results.add(createSubQuad(vQuad, axis, overlapMinA, overlapMaxA, vMinB, overlapMinB, vB));
        }

        if (vMaxB > overlapMaxB + eps) {
            results.add(createSubQuad(vQuad, axis, overlapMinA, overlapMaxA, overlapMaxB, vMaxB, vB));
        }

        return results;
    }

    /**
     * Moves each vertex's two in-plane coordinates to the new min or max, picking whichever
     * original bound the vertex lies nearer, and recomputes its texture coordinates bilinearly
     * from the four original corners. The plane coordinate and all other attributes are copied
     * unchanged.
     */
    private static BakedQuad createSubQuad(BakedQuad orig, int axis, float nMinA, float nMaxA, float nMinB, float nMaxB, float[] oB) {
        int[] origData = orig.m_111303_();
        int vSize = origData.length / 4;

        int[] newData = new int[origData.length];
        // The in-plane axes are y and z for axis 0, x and z for axis 1, and x and y for axis 2.
        int axisA = axis == 0 ? 1 : 0;
        int axisB = axis == 2 ? 1 : 2;

        float oMinA = oB[0];
        float oMaxA = oB[1];
        float oMinB = oB[2];
        float oMaxB = oB[3];

        float lenA = oMaxA - oMinA;
        float lenB = oMaxB - oMinB;

        for (int i = 0; i < 4; i++) {
            int off = i * vSize;
            System.arraycopy(origData, off, newData, off, vSize);

            float origA = getVert(origData, vSize, i, axisA);
            float origB = getVert(origData, vSize, i, axisB);

            // A vertex equally far from both bounds counts as max, because the comparison is
            // strict.
            boolean isMinA = Math.abs(origA - oMinA) < Math.abs(origA - oMaxA);
            boolean isMinB = Math.abs(origB - oMinB) < Math.abs(origB - oMaxB);

            float newA = isMinA ? nMinA : nMaxA;
            float newB = isMinB ? nMinB : nMaxB;

            setVert(newData, vSize, i, axisA, newA);
            setVert(newData, vSize, i, axisB, newB);

            // When either original side is shorter than 1e-5, the vertex keeps the texture
            // coordinates copied from the original.
            if (lenA > 1e-5f && lenB > 1e-5f) {
                // For an original range 0..1 and a new min of 0.25, tA is 0.25.
                float tA = (newA - oMinA) / lenA;
                float tB = (newB - oMinB) / lenB;

                float u00 = 0, u10 = 0, u01 = 0, u11 = 0;
                float v00 = 0, v10 = 0, v01 = 0, v11 = 0;

                for (int j = 0; j < 4; j++) {
                    float jA = getVert(origData, vSize, j, axisA);
                    float jB = getVert(origData, vSize, j, axisB);

                    boolean jIsMinA = Math.abs(jA - oMinA) < Math.abs(jA - oMaxA);
                    boolean jIsMinB = Math.abs(jB - oMinB) < Math.abs(jB - oMaxB);

                    float jU = getVert(origData, vSize, j, 4);
                    float jV = getVert(origData, vSize, j, 5);

                    if (jIsMinA && jIsMinB) { u00 = jU; v00 = jV; }
                    else if (!jIsMinA && jIsMinB) { u10 = jU; v10 = jV; }
                    else if (jIsMinA && !jIsMinB) { u01 = jU; v01 = jV; }
                    else { u11 = jU; v11 = jV; }
                }

                // Bilinear blend: with u00 = 0, u10 = 1 and the others 0, tA = 0.25 and tB = 0
                // give u = 0.25.
                float interpU = u00 * (1-tA) * (1-tB) + u10 * tA * (1-tB) + u01 * (1-tA) * tB + u11 * tA * tB;
                float interpV = v00 * (1-tA) * (1-tB) + v10 * tA * (1-tB) + v01 * (1-tA) * tB + v11 * tA * tB;

                setVert(newData, vSize, i, 4, interpU);
                setVert(newData, vSize, i, 5, interpV);
            }
        }

        // Apart from the vertex array, every constructor argument is taken from orig, so the new
        // quad keeps the original's sprite and other settings.
        return new BakedQuad(newData, orig.m_111305_(), orig.m_111306_(), orig.m_173410_(), orig.hasAmbientOcclusion());
    }

    /**
     * Works on a copy of the vertex array, so the quad passed in is left untouched.
     */
    private static BakedQuad dentQuad(BakedQuad quad) {
        int[] data = java.util.Arrays.copyOf(quad.m_111303_(), quad.m_111303_().length);
        int vSize = data.length / 4;
        float[] normal = getGeometricNormal(quad);

        float nx = normal[0];
        float ny = normal[1];
        float nz = normal[2];

        // Утапливаем квад внутрь против нормали на 1/512 блока
        float dent = 0.001953125f;

        for (int i = 0; i < 4; i++) {
            int off = i * vSize;
            float x = Float.intBitsToFloat(data[off]);
            float y = Float.intBitsToFloat(data[off + 1]);
            float z = Float.intBitsToFloat(data[off + 2]);

            // For a normal of (0, 1, 0), a vertex at y 1.0 moves to y 0.998046875.
            x -= nx * dent;
            y -= ny * dent;
            z -= nz * dent;

            data[off] = Float.floatToRawIntBits(x);
            data[off + 1] = Float.floatToRawIntBits(y);
            data[off + 2] = Float.floatToRawIntBits(z);
        }

        return new BakedQuad(data, quad.m_111305_(), quad.m_111306_(), quad.m_173410_(), quad.hasAmbientOcclusion());
    }

    /**
     * Uses the step vector of the quad's own Direction when it has one. Otherwise it normalises
     * the cross product of the edges from vertex 0 to 1 and from vertex 1 to 2, so the sign
     * follows vertex winding; a degenerate quad falls back to (0, 1, 0).
     */
    private static float[] getGeometricNormal(BakedQuad quad) {
        Direction dir = quad.m_111306_();
        if (dir != null) return new float[]{dir.m_122429_(), dir.m_122430_(), dir.m_122431_()};
        int[] data = quad.m_111303_();
        int vSize = data.length / 4;
        float x0 = getVert(data, vSize, 0, 0), y0 = getVert(data, vSize, 0, 1), z0 = getVert(data, vSize, 0, 2);
        float x1 = getVert(data, vSize, 1, 0), y1 = getVert(data, vSize, 1, 1), z1 = getVert(data, vSize, 1, 2);
        float x2 = getVert(data, vSize, 2, 0), y2 = getVert(data, vSize, 2, 1), z2 = getVert(data, vSize, 2, 2);
        float nx = (y1 - y0) * (z2 - z1) - (z1 - z0) * (y2 - y1);
        float ny = (z1 - z0) * (x2 - x1) - (x1 - x0) * (z2 - z1);
        float nz = (x1 - x0) * (y2 - y1) - (y1 - y0) * (x2 - x1);
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len > 1e-5f) return new float[]{nx / len, ny / len, nz / len};
        return new float[]{0, 1, 0};
    }

    private static BakedQuad createTranslatedQuad(BakedQuad quad, float xOffset, float yOffset, float zOffset) {
        // A zero offset returns the same instance rather than a copy.
        if (xOffset == 0 && yOffset == 0 && zOffset == 0) return quad;
        int[] vertexData = java.util.Arrays.copyOf(quad.m_111303_(), quad.m_111303_().length);
        int vSize = vertexData.length / 4;
        for (int i = 0; i < 4; i++) {
            int offset = i * vSize;
            vertexData[offset]     = Float.floatToRawIntBits(Float.intBitsToFloat(vertexData[offset]) + xOffset);
            vertexData[offset + 1] = Float.floatToRawIntBits(Float.intBitsToFloat(vertexData[offset + 1]) + yOffset);
            vertexData[offset + 2] = Float.floatToRawIntBits(Float.intBitsToFloat(vertexData[offset + 2]) + zOffset);
        }
        return new BakedQuad(vertexData, quad.m_111305_(), quad.m_111306_(), quad.m_173410_(), quad.hasAmbientOcclusion());
    }

    /**
     * True only when all four corners of the given bounds are each matched within 0.001 by some
     * vertex; a trapezoid or a quad with two vertices on one corner fails.
     */
    private static boolean isAxisAlignedRectangle(BakedQuad quad, int axis, float minA, float maxA, float minB, float maxB) {
        int[] data = quad.m_111303_();
        int vSize = data.length / 4;
        int axisA = axis == 0 ? 1 : 0;
        int axisB = axis == 2 ? 1 : 2;

        boolean has00 = false, has10 = false, has01 = false, has11 = false;

        for (int i = 0; i < 4; i++) {
            float a = getVert(data, vSize, i, axisA);
            float b = getVert(data, vSize, i, axisB);

            boolean isMinA = Math.abs(a - minA) < 0.001f;
            boolean isMaxA = Math.abs(a - maxA) < 0.001f;
            boolean isMinB = Math.abs(b - minB) < 0.001f;
            boolean isMaxB = Math.abs(b - maxB) < 0.001f;

            // The else-if chain lets one vertex count for only one corner.
            if (isMinA && isMinB) has00 = true;
            else if (isMaxA && isMinB) has10 = true;
            else if (isMinA && isMaxB) has01 = true;
            else if (isMaxA && isMaxB) has11 = true;
        }

        return has00 && has10 && has01 && has11;
    }

    /**
     * Returns {minA, maxA, minB, maxB} for the two in-plane axes of the given plane axis.
     */
    private static float[] getBounds(BakedQuad quad, int axis) {
        int[] data = quad.m_111303_();
        int vSize = data.length / 4;
        int axisA = axis == 0 ? 1 : 0;
        int axisB = axis == 2 ? 1 : 2;

        float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE;
        float minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;

        for (int i = 0; i < 4; i++) {
            float a = getVert(data, vSize, i, axisA);
            float b = getVert(data, vSize, i, axisB);
            if (a < minA) minA = a;
            if (a > maxA) maxA = a;
            if (b < minB) minB = b;
            if (b > maxB) maxB = b;
        }
        return new float[]{minA, maxA, minB, maxB};
    }

    /**
     * Attribute indices 0 to 2 are read as the position and 4 and 5 as texture coordinates by the
     * callers above.
     */
    private static float getVert(int[] data, int vSize, int vertexIdx, int attrIdx) {
        return Float.intBitsToFloat(data[vertexIdx * vSize + attrIdx]);
    }

    private static void setVert(int[] data, int vSize, int vertexIdx, int attrIdx, float val) {
        data[vertexIdx * vSize + attrIdx] = Float.floatToRawIntBits(val);
    }

    /**
     * Reporting every render type makes getQuads be asked once per type, and the filtering happens
     * there.
     */
    @Override public @NotNull ChunkRenderTypeSet getRenderTypes(@NotNull BlockState state, @NotNull RandomSource rand, @NotNull ModelData data) { return ChunkRenderTypeSet.all(); }
    @Override public @NotNull ItemOverrides m_7343_() { return ItemOverrides.f_111734_; }
    @Override public boolean m_7541_() { return true; }
    @Override public boolean m_7539_() { return true; }
    @Override public boolean m_7547_() { return true; }
    @Override public boolean m_7521_() { return false; }

    @Override
    public @NotNull TextureAtlasSprite getParticleIcon(@Nonnull ModelData extraData) {
        MultiBlockEntity multiHolder = extraData.get(ContainedBlocksModelProperty.CONTAINED_BLOCKS_PROPERTY);
        if (multiHolder == null || multiHolder.getContainedBlocksStates().isEmpty()) {
            return Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_50069_.m_49966_()).getParticleIcon(ModelData.EMPTY);
        }

        int lastIndex = multiHolder.getContainedBlocksStates().size() - 1;
        BlockState particleBlockState = multiHolder.getContainedBlocksStates().get(lastIndex);
        return Minecraft.m_91087_().m_91289_().m_110910_(particleBlockState).getParticleIcon(ModelData.EMPTY);

    }

    @Override
    public @NotNull TextureAtlasSprite m_6160_() {
        // Always the same icon, taken from the default state of Blocks.f_50705_ regardless of
        // contents.
        return Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_50705_.m_49966_()).getParticleIcon(ModelData.EMPTY);
    }
}
