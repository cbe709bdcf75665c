/*
 * Replaces Sodium's block meshing for multi-block entities when Oculus or Continuity is loaded.
 * The head injection into renderModel cancels the normal call for a MultiBlockEntity. It then
 * fetches or builds one wrapped model per contained state through suffocation$getOrCreateModels.
 * For each of those models it writes the state and model into the render context with Unsafe and
 * calls renderModel again; that call re-enters this hook but passes straight through because
 * IS_HANDLING_MBE is set. The face set stored in UNTOUCHED_VALID_FACES for each layer is read by
 * the quad-util hook during the nested call, and the context's own state and model are written
 * back after the loop.
 */
package com.obdenix.suffocation.mixin;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.obdenix.suffocation.Suffocation;
import com.obdenix.suffocation.client.renderer.MultiBlockBakedModel;
import com.obdenix.suffocation.client.renderer.RenderCompat;
import com.obdenix.suffocation.core.MultiBlockEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import me.jellysquid.mods.sodium.client.render.chunk.compile.ChunkBuildBuffers;
import me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderContext;
import me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The target is given by name with remap off, so the class and method names are used exactly as
 * written.
 */
@Mixin(targets = "me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderer", remap = false)
public class MixinOculusBlockRenderer {

    /**
     * Static, so every renderer instance shares it. It holds at most 10000 model arrays and drops
     * an entry two minutes after its last access.
     */
    @Unique
    private static final Cache<MultiBlockBakedModel.CacheKey, BakedModel[]> WRAPPED_MODEL_CACHE =
            CacheBuilder.newBuilder()
                    .maximumSize(10000)
                    .expireAfterAccess(2, TimeUnit.MINUTES)
                    .build();

    /**
     * This is a live view of the cache, so computeIfAbsent below stores into and reads from
     * WRAPPED_MODEL_CACHE under its size and expiry limits.
     */
    @Unique
    private static final ConcurrentMap<MultiBlockBakedModel.CacheKey, BakedModel[]> GLOBAL_MODEL_MAP =
            WRAPPED_MODEL_CACHE.asMap();

    /**
     * The renderer's own random, passed to MultiBlockBakedModel.getCachedQuads when the quads for
     * a new key are built.
     */
    @Shadow @Final private RandomSource random;

    /**
     * Positions without a MultiBlockEntity fall through to the normal renderModel. For a
     * multi-block, the original call is cancelled and each contained layer is meshed separately.
     */
    @Inject(method = "renderModel", at = @At("HEAD"), cancellable = true)
    private void suffocation$interceptOculusMeshing(BlockRenderContext ctx, ChunkBuildBuffers buffers, CallbackInfo ci) {
        // With neither mod present the hook does nothing and Sodium renders the block itself.
        if (!RenderCompat.IS_OCULUS_LOADED && !RenderCompat.IS_CONTINUITY_LOADED) {
            return;
        }

        // The nested renderModel calls below arrive here with this flag set; without the check
        // each nested call would cancel itself and recurse.
        if (RenderCompat.IS_HANDLING_MBE.get()) {
            return;
        }

        try {
            // -1 means not yet resolved. The offsets are taken once, from the runtime class of the
            // first context seen. STATE_OFFSET is written last, so a thread that sees it set also
            // sees MODEL_OFFSET.
            if (RenderCompat.STATE_OFFSET == -1) {
                RenderCompat.MODEL_OFFSET = RenderCompat.UNSAFE.objectFieldOffset(ctx.getClass().getDeclaredField("model"));
                RenderCompat.STATE_OFFSET = RenderCompat.UNSAFE.objectFieldOffset(ctx.getClass().getDeclaredField("state"));
            }

            // The method is looked up by name on the runtime buffers class. If the lookup fails,
            // the field stays null, the lookup is tried again on later calls, and no material id
            // is set.
            if (RenderCompat.IS_OCULUS_LOADED && RenderCompat.IRIS_SET_MATERIAL == null) {
                try {
                    RenderCompat.IRIS_SET_MATERIAL = buffers.getClass().getMethod("iris$setMaterialId", BlockState.class, short.class, byte.class);
                } catch (Exception ignored) {}
            }

            BlockGetter world = ctx.world();
            BlockPos pos = ctx.pos();
            BlockEntity be = world.m_7702_(pos);

            if (be instanceof MultiBlockEntity mbe) {
                // Because the call is cancelled, the multi-block's own model is never meshed; only
                // the contained layers below are emitted.
                ci.cancel();
                RenderCompat.IS_HANDLING_MBE.set(true);

                // Kept so that the context can be given its own state and model again after the
                // loop.
                BlockState originalState = ctx.state();
                BakedModel originalModel = ctx.model();
                BlockRenderer renderer = (BlockRenderer) (Object) this;

                // Holds one slot per contained state, with null for states that produce nothing.
                BakedModel[] cachedModels = suffocation$getOrCreateModels(mbe, world);

                // The list size is read again on each pass, and a get that throws ends the loop
                // instead of failing the whole block.
                for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                    if (cachedModels[i] == null) continue;

                    BlockState containedState;
                    try {
                        containedState = mbe.getContainedBlocksStates().get(i);
                    } catch (IndexOutOfBoundsException e) {
                        break;
                    }

                    // Rebuilt for each layer: a direction is added only when m_49918_ holds for
                    // this contained state's shape at this position.
                    RenderCompat.UNTOUCHED_VALID_FACES.get().clear();
                    net.minecraft.world.phys.shapes.VoxelShape untouchedShape = containedState.m_60808_(ctx.world(), ctx.pos());

                    for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
                        if (net.minecraft.world.level.block.Block.m_49918_(untouchedShape, d)) {
                            RenderCompat.UNTOUCHED_VALID_FACES.get().add(d);
                        }
                    }

                    // Writes the context's state and model fields directly, so the nested
                    // renderModel meshes the contained state with its wrapped model.
                    suffocation$setRenderContext(ctx, buffers, containedState, cachedModels[i]);
                    renderer.renderModel(ctx, buffers);
                }

                // Clearing the flag before the context is restored lets the next multi-block be
                // intercepted again.
                RenderCompat.IS_HANDLING_MBE.set(false);
                suffocation$setRenderContext(ctx, buffers, originalState, originalModel);
            }

        } catch (Exception e) {
            // A failure clears the flag so that later blocks are still intercepted; the stack
            // trace is printed and nothing retries this block.
            RenderCompat.IS_HANDLING_MBE.set(false);
            e.printStackTrace();
        }
    }

    /**
     * Uses the offsets resolved in the interceptor, so that step must run first. When Oculus is
     * loaded, it also tags the buffers with the target state's material id.
     */
    @Unique
    private void suffocation$setRenderContext(BlockRenderContext ctx, ChunkBuildBuffers buffers, BlockState targetState, BakedModel model) {
        try {
            RenderCompat.UNSAFE.putObject(ctx, RenderCompat.STATE_OFFSET, targetState);
            RenderCompat.UNSAFE.putObject(ctx, RenderCompat.MODEL_OFFSET, model);

            if (RenderCompat.IS_OCULUS_LOADED && RenderCompat.IRIS_SET_MATERIAL != null) {
                // Only the low 16 bits survive the short cast: for example, 70000 & 0xFFFF gives
                // 4464.
                int blockId = net.minecraft.world.level.block.Block.m_49956_(targetState);
                RenderCompat.IRIS_SET_MATERIAL.invoke(buffers, targetState, (short) (blockId & 0xFFFF), (byte) 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the per-layer models for mbe and builds them only when no entry exists for this
     * position, contained-state list and set of neighbour states.
     */
    @Unique
    private BakedModel[] suffocation$getOrCreateModels(MultiBlockEntity mbe, BlockGetter world) {
        BlockPos pos = mbe.m_58899_();

        // A List hashCode depends on element order, so the same states in a different order give a
        // different key.
        int stateHash = mbe.getContainedBlocksStates().hashCode();
        int neighborHash = 0;
        // With a null world the neighbour part of the key stays 0.
        if (world != null) {
            // Folds the six neighbour state hashes in Direction.values() order. With hashes a to f
            // the result is ((((a*31+b)*31+c)*31+d)*31+e)*31+f, so a changed neighbour normally
            // yields a new key and the models are rebuilt.
            for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
                neighborHash = 31 * neighborHash + world.m_8055_(pos.m_121945_(d)).hashCode();
            }
        }

        MultiBlockBakedModel.CacheKey key = new MultiBlockBakedModel.CacheKey(pos, stateHash, neighborHash);

        // The builder runs only on a miss. A layer whose render shape is not MODEL, or which
        // receives no quads, stays null in the array.
        return GLOBAL_MODEL_MAP.computeIfAbsent(key, k -> {
            // Quads for all layers are fetched in one call and then split by their layerIndex.
            List<MultiBlockBakedModel.QuadData> cachedQuads = MultiBlockBakedModel.getCachedQuads(mbe, random);
            BakedModel[] generatedModels = new BakedModel[mbe.getContainedBlocksStates().size()];

            for (int i = 0; i < mbe.getContainedBlocksStates().size(); i++) {
                BlockState containedState = mbe.getContainedBlocksStates().get(i);

                if (containedState.m_60799_() == RenderShape.MODEL) {
                    // The block's normal model supplies the wrapper's flags, sprite, overrides and
                    // render types, and is the starting point of the Continuity wrapper check.
                    BakedModel innerModel = Minecraft.m_91087_().m_91289_().m_110910_(containedState);
                    List<MultiBlockBakedModel.QuadData> layerQuads = new ArrayList<>();

                    for (MultiBlockBakedModel.QuadData qd : cachedQuads) {
                        if (qd.layerIndex == i) {
                            layerQuads.add(qd);
                        }
                    }

                    if (!layerQuads.isEmpty()) {
                        BakedModel finalModel = suffocation$createFastWrapper(innerModel, layerQuads);

                        if (RenderCompat.IS_CONTINUITY_LOADED) {
                            boolean hasCtm = false;
                            boolean hasEmissive = false;

                            // Walks the chain of wrapping models through the field that
                            // RenderCompat reports for each class, noting whether a CTM or
                            // emissive model appears anywhere in it. The walk stops at the first
                            // class with no such field, or when reading the field fails.
                            BakedModel currentWrapper = innerModel;
                            while (currentWrapper != null) {
                                String className = currentWrapper.getClass().getName();
                                if (className.equals("me.pepperbell.continuity.client.model.CtmBakedModel")) hasCtm = true;
                                if (className.equals("me.pepperbell.continuity.client.model.EmissiveBakedModel")) hasEmissive = true;

                                Field wrappedField = RenderCompat.getWrappedField(currentWrapper.getClass());
                                if (wrappedField != null) {
                                    try {
                                        currentWrapper = (BakedModel) wrappedField.get(currentWrapper);
                                    } catch (Exception ignored) {
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }

                            // The CTM wrapper is applied first and the emissive wrapper around it.
                            // If a constructor throws, the error is ignored and whatever wrapping
                            // was already applied is kept.
                            try {
                                if (hasCtm && RenderCompat.CTM_CONSTRUCTOR != null) {
                                    finalModel = (BakedModel) RenderCompat.CTM_CONSTRUCTOR.newInstance(finalModel, containedState);
                                    Suffocation.LOGGER.SendToLoggerDebug("Continuity Model: " + BuiltInRegistries.f_256975_.m_7981_(containedState.m_60734_()), ChatFormatting.YELLOW);
                                }
                                if (hasEmissive && RenderCompat.EMISSIVE_CONSTRUCTOR != null) {
                                    finalModel = (BakedModel) RenderCompat.EMISSIVE_CONSTRUCTOR.newInstance(finalModel);
                                }
                            } catch (Throwable ignored) {}
                        }
                        generatedModels[i] = finalModel;
                    }
                }
            }
            return generatedModels;
        });
    }

    @Unique
    private BakedModel suffocation$createFastWrapper(BakedModel original, List<MultiBlockBakedModel.QuadData> preCalculatedQuads) {
        // The wrapper serves only the precomputed quads and passes every other property through to
        // the original model.
        return new BakedModel() {
            @Override
            public @NotNull List<BakedQuad> getQuads(@Nullable BlockState s, @Nullable net.minecraft.core.Direction d, @NotNull RandomSource r, @NotNull ModelData md, @Nullable RenderType rt) {
                // Quads are matched on cullFace alone; state, random, model data and render type
                // are ignored. A null direction returns the quads whose cullFace is null.
                List<BakedQuad> filtered = new ArrayList<>();
                for (MultiBlockBakedModel.QuadData qd : preCalculatedQuads) {
                    if (qd.cullFace == d) filtered.add(qd.quad);
                }
                return filtered;
            }

            // The three-argument form goes through the five-argument one with empty model data and
            // no render type.
            public @NotNull List<BakedQuad> m_213637_(@Nullable BlockState s, @Nullable net.minecraft.core.Direction d, @NotNull RandomSource r) {
                return getQuads(s, d, r, ModelData.EMPTY, null);
            }

            @Override public boolean m_7541_() { return original.m_7541_(); }
            @Override public boolean m_7539_() { return original.m_7539_(); }
            @Override public boolean m_7547_() { return original.m_7547_(); }
            @Override public boolean m_7521_() { return original.m_7521_(); }
            @Override public net.minecraft.client.renderer.texture.@NotNull TextureAtlasSprite m_6160_() { return original.m_6160_(); }
            @Override public net.minecraft.client.renderer.block.model.@NotNull ItemOverrides m_7343_() { return original.m_7343_(); }

            // Render types come from the original model, so each layer lands in the same render
            // layers as its normal model.
            @Override
            public @NotNull ChunkRenderTypeSet getRenderTypes(@NotNull BlockState state, @NotNull RandomSource rand, @NotNull ModelData data) {
                return original.getRenderTypes(state, rand, data);
            }
        };
    }
}
