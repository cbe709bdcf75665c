/*
 * Tests the multi block's client rendering: the baked model that merges its contents' quads, its
 * block entity renderer, and the mixins on Sodium's block renderer, world slice and quad check.
 * Each content's model is a Model stub put into the host dispatcher's models map. quad builds
 * quads whose texture coordinates equal their in-plane positions, so box and the vertex checks can
 * read placement and texture cuts straight back. Mixin handlers are either applied by a test mixin
 * service to Sodium's BlockRenderer or called reflectively with a hand-made callback. Any shared
 * flags they read are restored in finally blocks.
 */
package com.obdenix.suffocation.render;

import static net.minecraft.core.Direction.EAST;
import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.core.Direction.UP;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.client.renderer.MultiBlockBakedModel;
import com.obdenix.suffocation.client.renderer.RenderCompat;
import com.obdenix.suffocation.components.BlockEntityInit;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.obdenix.suffocation.mixin.MixinQuadUtil;
import com.obdenix.suffocation.mixin.MixinWorldSlice;

import example.LoadSuffocation;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.jellysquid.mods.sodium.client.render.chunk.compile.ChunkBuildBuffers;
import me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderContext;
import me.jellysquid.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderer;
import me.jellysquid.mods.sodium.client.world.WorldSlice;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadView;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.client.ChunkRenderTypeSet;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Job 20: a multi block's model, its block entity renderer and the Sodium, Oculus and Continuity mixins. */
class RenderTest {
    static final BlockState PLAIN = TestHost.PLAIN.m_49966_(), TOGGLE = TestHost.TOGGLE.m_49966_();
    static final RenderType SOLID = RenderType.m_110451_(), CUTOUT = RenderType.m_110457_();
    /**
     * The host's block render dispatcher; the tests fill its models map with the stubs that each
     * content's model is looked up from.
     */
    final BlockRenderDispatcher models = Minecraft.m_91087_().m_91289_();
    /**
     * A random source that does nothing; the stub models never read it.
     */
    static final RandomSource RAND = seed -> {};
    /**
     * One sprite shared by every quad and Model.
     */
    static final TextureAtlasSprite SPRITE = new TextureAtlasSprite();
    /**
     * Its only property takes DoubleBlockHalf values, giving the lower and upper states used
     * below.
     */
    static final Block TALL = register("tall", new Block(BlockBehaviour.Properties.m_284310_()) {
        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.f_61401_);
        }
    });
    /**
     * A bed whose properties take a BedPart and a direction, as the foot and head states below
     * use.
     */
    static final Block BED = register("bed", new BedBlock(BlockBehaviour.Properties.m_284310_()) {
        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.f_61391_, BlockStateProperties.f_61374_);
        }
    });
    /** Drawn by a block entity renderer, not by a model. */
    static final Block ANIMATED = register("animated", new Block(BlockBehaviour.Properties.m_284310_()) {
        @Override
        public RenderShape m_7514_(BlockState state) {
            return RenderShape.ENTITYBLOCK_ANIMATED;
        }
    });

    /**
     * Registers under test:render_ plus the name, so each test block has its own id.
     */
    static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("test", "render_" + name), block);
        return block;
    }

    @BeforeEach
    void forgetBakes() {
        // The bake cache is static. Several tests give PLAIN and TOGGLE different models, and a
        // bake left over from one test would answer another.
        MultiBlockBakedModel.CACHE_HOLDER.invalidateAll();
    }

    @Test
    void loadedModelServesEachContentBySideAndTypeAndRendererDrawsTheirEntities() throws Exception {
        LoadSuffocation.Loaded loaded = LoadSuffocation.load();
        // Reads the mod's multi block model JSON from the classpath, hands it to the loader
        // registered as multi_block and bakes it with every argument null.
        BakedModel model = loaded.geometryLoaders().loaders.get("multi_block").read(JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/suffocation/models/block/multi_block.json"))).getAsJsonObject(), null)
                .bake(null, null, null, null, null, null);
        BakedQuad top = quad(UP, 1, 0, 1, 0, 1), inner = quad(EAST, .5f, 0, 1, 0, 1), front = quad(NORTH, 0, 0, 1, 0, 1);
        // PLAIN gets a solid top and an unculled solid quad at x .5; BOX gets a cutout north face.
        models.models.put(PLAIN, new Model().add(SOLID, UP, top).add(SOLID, null, inner));
        models.models.put(TestHost.BOX.m_49966_(), new Model().add(CUTOUT, NORTH, front));
        MultiBlockEntity stack = TestHost.stack(new ClientLevel(), BlockPos.f_121853_, PLAIN, TestHost.BOX.m_49966_());

        ModelData data = stack.getModelData();
        // Each query returns only the content quads matching both side and render type, whichever
        // content they come from.
        assertEquals(List.of(top), model.getQuads(null, UP, RAND, data, SOLID));
        assertEquals(List.of(inner), model.getQuads(null, null, RAND, data, SOLID));
        assertEquals(List.of(front), model.getQuads(null, NORTH, RAND, data, CUTOUT));
        assertEquals(List.of(), model.getQuads(null, NORTH, RAND, data, SOLID));
        // Without the stack's model data there are no contents to draw from, so the result is
        // empty.
        assertEquals(List.of(), model.getQuads(null, UP, RAND, ModelData.EMPTY, SOLID));

        @SuppressWarnings("unchecked")
        BlockEntityRenderer<MultiBlockEntity> renderer = (BlockEntityRenderer<MultiBlockEntity>) loaded.renderers().blockEntityRenderers
                .get(BlockEntityInit.MULTI_BLOCK_ENTITY.get()).m_173570_(new BlockEntityRendererProvider.Context());
        BlockEntityRenderDispatcher drawn = Minecraft.m_91087_().m_167982_();
        drawn.rendered.clear();
        drawn.poses.clear();
        PoseStack pose = new PoseStack();
        renderer.m_6922_(stack, 0, pose, null, 0, 0);
        // Only BOX's contained block entity is drawn; PLAIN has none.
        assertEquals(List.of(stack.getContainedBlocksEntity().get(1)), drawn.rendered);
        assertArrayEquals(new float[] {.0005f, .0005f, .0005f, .999f, .999f, .999f}, drawn.poses.get(0), 1e-6f);
        // Depth back at 0 shows the renderer pops every pose it pushes.
        assertEquals(0, pose.depth());
    }

    @Test
    void leavesOutHiddenFacesAndRepeatsAndMovesOtherHalvesIntoPlace() {
        ClientLevel level = new ClientLevel();
        BlockPos pos = new BlockPos(0, 10, 0);
        // Fills the east neighbour of pos, which the east-face check below relies on.
        level.m_7731_(pos.m_121945_(EAST), PLAIN, 3);
        BakedQuad top = quad(UP, 1, 0, 1, 0, 1);
        // PLAIN has a solid east face, a solid top and a cutout top with the same corners as the
        // solid one.
        models.models.put(PLAIN, new Model().add(SOLID, EAST, quad(EAST, 1, 0, 1, 0, 1)).add(SOLID, UP, top)
                .add(CUTOUT, UP, quad(UP, 1, 0, 1, 0, 1)));
        // The stack holds the lower half, but only the upper state has a model: an unculled up
        // quad at y .5 and an east face, to be drawn one block up.
        BlockState lower = TALL.m_49966_().m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER);
        models.models.put(lower.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), new Model().add(SOLID, null, quad(UP, .5f, 0, 1, 0, 1))
                .add(SOLID, EAST, quad(EAST, 1, 0, 1, 0, 1)));
        // Likewise the bed's foot facing south is stacked, while only its head state has a model:
        // an unculled south quad at z .5.
        BlockState foot = BED.m_49966_().m_61124_(BlockStateProperties.f_61391_, BedPart.FOOT).m_61124_(BlockStateProperties.f_61374_, SOUTH);
        models.models.put(foot.m_61124_(BlockStateProperties.f_61391_, BedPart.HEAD), new Model().add(SOLID, null, quad(SOUTH, .5f, 0, 1, 0, 1)));
        MultiBlockEntity stack = TestHost.stack(level, pos, PLAIN, lower, foot);

        // Only the upper half's side shows east: the plain block's is hidden by its neighbour, the upper half's is open.
        List<BakedQuad> east = quads(stack, EAST, null);
        assertEquals(1, east.size());
        // x at 1 and y from 1 to 2: the upper half's east face, drawn one block above the stack.
        assertArrayEquals(new float[] {1, 1, 0, 1, 2, 1}, box(east.get(0)), 1e-5f);
        // UP asked with no type returns top once; PLAIN's cutout quad has the same corners and is
        // left out as a repeat.
        assertEquals(List.of(top), quads(stack, UP, null));
        // Unculled solid quads come from the moved halves alone.
        List<BakedQuad> halves = quads(stack, null, SOLID);
        assertEquals(2, halves.size());
        // The upper half's quad at y .5 is lifted one block, to 1.5.
        assertArrayEquals(new float[] {0, 1.5f, 0, 1, 1.5f, 1}, box(halves.get(0)), 1e-5f);
        // The bed head's south quad at z .5 is moved one block south, the way the foot faces, to
        // 1.5.
        assertArrayEquals(new float[] {0, 0, 1.5f, 1, 1, 1.5f}, box(halves.get(1)), 1e-5f);
    }

    @Test
    void coplanarQuadsOfLayersAreSplitSoTheHigherShowsAndANonSolidOneKeepsADentedCentre() {
        BlockState lit = TOGGLE.m_61124_(TestHost.LIT, true);
        BakedQuad cover = quad(UP, 1, .25f, .75f, .5f, 1);
        // PLAIN has a full top at y 1. TOGGLE's cover shares that plane over x .25 to .75 and z .5
        // to 1, as solid when unlit and as cutout when lit.
        models.models.put(PLAIN, new Model().add(SOLID, UP, quad(UP, 1, 0, 1, 0, 1)));
        models.models.put(TOGGLE, new Model().add(SOLID, UP, cover));
        models.models.put(lit, new Model().add(CUTOUT, UP, cover));
        ClientLevel level = new ClientLevel();
        List<BakedQuad> solid = quads(TestHost.stack(level, new BlockPos(0, 20, 0), PLAIN, TOGGLE), UP, SOLID);
        MultiBlockEntity underGlass = TestHost.stack(level, new BlockPos(0, 30, 0), PLAIN, lit);
        List<BakedQuad> dented = quads(underGlass, UP, SOLID);

        float[][] pieces = {{0, 1, 0, .25f, 1, 1}, {.75f, 1, 0, 1, 1, 1}, {.25f, 1, 0, .75f, 1, .5f}};
        // Under a solid cover the full top is split into three pieces around the covered area, and
        // the cover itself comes last.
        assertEquals(4, solid.size());
        assertSame(cover, solid.get(3));
        assertEquals(4, dented.size());
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(pieces[i], box(solid.get(i)), 1e-5f);
            assertArrayEquals(pieces[i], box(dented.get(i)), 1e-5f);
        }
        // Under the cutout cover the covered part is not dropped but kept as a fourth piece sunk
        // by 1/512, at y 0.998046875, because the cover is not solid.
        float y = 1 - 1 / 512f;
        assertArrayEquals(new float[] {.25f, y, .5f, .75f, y, 1}, box(dented.get(3)), 1e-6f);
        // The cover stays whole in its own cutout layer.
        assertEquals(List.of(cover), quads(underGlass, UP, CUTOUT));
        // Each piece shows its own part of the texture (u follows x, v follows z here), not the whole of it squeezed.
        for (BakedQuad piece : List.of(solid.get(0), solid.get(1), solid.get(2), dented.get(3))) {
            int[] v = piece.m_111303_();
            // Four vertices of 8 ints each; on these up quads x sits at i and z at i + 2.
            for (int i = 0; i < 32; i += 8) {
                assertEquals(f(v, i), f(v, i + 4), 1e-5f);
                assertEquals(f(v, i + 2), f(v, i + 5), 1e-5f);
            }
        }
    }

    @Test
    void cacheAnswersTheSameKeyWithTheSameQuadsAndRebakesAChangedStack() {
        ClientLevel level = new ClientLevel();
        BlockPos pos = new BlockPos(0, 40, 0);
        BakedQuad first = quad(UP, 1, 0, 1, 0, 1), second = quad(NORTH, 0, 0, 1, 0, 1);
        models.models.put(PLAIN, new Model().add(SOLID, UP, first));
        models.models.put(TOGGLE, new Model());
        MultiBlockEntity stack = TestHost.stack(level, pos, PLAIN);
        // The first query bakes the one-content stack and caches the result under its key.
        assertEquals(List.of(first), quads(stack, UP, SOLID));

        models.models.put(PLAIN, new Model().add(SOLID, NORTH, second));
        // A new model for PLAIN alone does not change the key, so the cached quads still answer.
        assertEquals(List.of(first), quads(stack, UP, SOLID));
        stack.addBlock(TOGGLE, null);
        // Adding TOGGLE changes the key, so the stack is rebaked with PLAIN's newer north-only
        // model.
        assertEquals(List.of(second), quads(stack, NORTH, SOLID));
        models.models.put(PLAIN, new Model().add(SOLID, UP, first));
        level.m_7731_(pos.m_7495_(), PLAIN, 3);
        // With the top model restored, the answer is top again rather than the north-only bake, so
        // placing PLAIN at the derived position changed the key too.
        assertEquals(List.of(first), quads(stack, UP, SOLID));
    }

    @Test
    void worldSliceAnswersTheActiveContentButNotForAnEntityModelOrPhantomStack() throws Exception {
        ClientLevel level = new ClientLevel();
        BlockPos pos = new BlockPos(0, 50, 0), animated = pos.m_7494_(), plain = animated.m_7494_();
        MultiBlockEntity stack = TestHost.stack(level, pos, PLAIN, TOGGLE);
        stack.cycleActiveIndex();
        TestHost.stack(level, animated, PLAIN, ANIMATED.m_49966_());
        level.m_7731_(plain, PLAIN, 3);

        // After one cycle the active content is TOGGLE, and the handler returns it in place of the
        // multi block.
        assertSame(TOGGLE, sliced(level, pos));
        // A stack holding ANIMATED, drawn by a block entity renderer, keeps its own state.
        assertSame(level.m_8055_(animated), sliced(level, animated));
        assertSame(PLAIN, sliced(level, plain));
        stack.setPhantom(true);
        // Phantom mode also keeps the multi block's own state.
        assertSame(level.m_8055_(pos), sliced(level, pos));
    }

    @Test
    void oculusRendererMeshesEachContentInPlaceOfAMultiBlockAndLeavesOtherBlocksAlone() throws Exception {
        // Loads BlockRenderer with the test mixin config applied and returns the transformed
        // class, which is then used only through reflection.
        Class<?> applied = TestMixinService.applied("suffocation-render-test.mixins.json", BlockRenderer.class.getName());
        Object renderer = applied.getConstructor(RandomSource.class).newInstance(RAND);
        Method renderModel = applied.getMethod("renderModel", BlockRenderContext.class, ChunkBuildBuffers.class);
        ClientLevel level = new ClientLevel();
        BlockPos pos = new BlockPos(0, 60, 0), plainPos = new BlockPos(0, 70, 0);
        BakedQuad top = quad(UP, 1, 0, 1, 0, 1), front = quad(NORTH, 0, 0, 1, 0, 1);
        models.models.put(PLAIN, new Model().add(SOLID, UP, top));
        models.models.put(TOGGLE, new Model().add(CUTOUT, NORTH, front));
        TestHost.stack(level, pos, PLAIN, TOGGLE);
        level.m_7731_(plainPos, PLAIN, 3);
        BlockState multi = level.m_8055_(pos);
        BakedModel own = new Model();
        BlockRenderContext context = new BlockRenderContext(level, pos, multi, own);

        ChunkBuildBuffers contents = new ChunkBuildBuffers(), plain = new ChunkBuildBuffers(), itself = new ChunkBuildBuffers();
        // First the stack with the flags as they are, then a lone PLAIN block, then the stack
        // again with both compat flags off.
        renderModel.invoke(renderer, context, contents);
        renderModel.invoke(renderer, new BlockRenderContext(level, plainPos, PLAIN, models.m_110910_(PLAIN)), plain);
        boolean oculus = RenderCompat.IS_OCULUS_LOADED, continuity = RenderCompat.IS_CONTINUITY_LOADED;
        // The flags are static, so they are saved and restored in finally for the other tests.
        RenderCompat.IS_OCULUS_LOADED = RenderCompat.IS_CONTINUITY_LOADED = false;
        try {
            renderModel.invoke(renderer, context, itself);
        } finally {
            RenderCompat.IS_OCULUS_LOADED = oculus;
            RenderCompat.IS_CONTINUITY_LOADED = continuity;
        }

        // The stack is meshed as each content in order, each with its own quads.
        assertEquals(List.of(PLAIN, TOGGLE), contents.states);
        assertEquals(List.of(top, front), contents.quads);
        // Afterwards the context again holds the multi block's state and its own model.
        assertSame(multi, context.state());
        assertSame(own, context.model());
        // The handling flag is back to false.
        assertFalse(RenderCompat.IS_HANDLING_MBE.get());
        assertEquals(List.of(PLAIN), plain.states);
        assertEquals(List.of(top), plain.quads);
        // With both flags off, the mixin leaves the multi block to be meshed as itself.
        assertEquals(List.of(multi), itself.states);
    }

    @Test
    void quadUtilAnswersFromTheFaceSetOnlyWhileAMultiBlockIsMeshed() throws Exception {
        // Outside multi block meshing the handler does not cancel, so the original check answers.
        assertFalse(unitSquare(UP).isCancelled());
        // Shared state the handler reads; it is reset in finally so no later test sees it set.
        RenderCompat.IS_HANDLING_MBE.set(true);
        RenderCompat.UNTOUCHED_VALID_FACES.get().add(UP);
        try {
            // Both cancel: UP is in the face set and answers true, NORTH is not and answers false.
            CallbackInfoReturnable<Boolean> full = unitSquare(UP), cut = unitSquare(NORTH);
            assertTrue(full.isCancelled() && full.getReturnValue());
            assertTrue(cut.isCancelled() && !cut.getReturnValue());
        } finally {
            RenderCompat.IS_HANDLING_MBE.set(false);
            RenderCompat.UNTOUCHED_VALID_FACES.get().clear();
        }
    }

    static CallbackInfoReturnable<Boolean> unitSquare(Direction face) throws Exception {
        Method handler = MixinQuadUtil.class.getDeclaredMethod("suffocation$allowSplitQuadsForOverlays", QuadView.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isQuadUnitSquare", true);
        // A one-method QuadView stub that reports only the given face.
        handler.invoke(null, (QuadView) () -> face, cir);
        return cir;
    }

    /** MixinWorldSlice applied to Sodium's WorldSlice. */
    static class AppliedSlice extends MixinWorldSlice {
        final WorldSlice slice;

        AppliedSlice(WorldSlice slice) {
            this.slice = slice;
        }

        /**
         * Forwards to the wrapped slice, so the handler's block entity lookups see the level's
         * multi blocks.
         */
        @Override
        public BlockEntity getBlockEntity(int x, int y, int z) {
            return slice.getBlockEntity(x, y, z);
        }
    }

    /** The slice's getBlockState with the mixin's RETURN handler run after it. */
    static BlockState sliced(ClientLevel level, BlockPos pos) throws Exception {
        WorldSlice slice = new WorldSlice(level);
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        // A cancellable callback seeded with the slice's own answer, which the RETURN handler may
        // replace.
        CallbackInfoReturnable<BlockState> cir = new CallbackInfoReturnable<>("getBlockState", true, slice.getBlockState(x, y, z));
        Method handler = MixinWorldSlice.class.getDeclaredMethod("suffocation$unwrapMultiBlockForCTM", int.class, int.class, int.class,
                CallbackInfoReturnable.class);
        handler.setAccessible(true);
        // The handler is an instance method, so it runs on an AppliedSlice whose getBlockEntity
        // reaches the real slice.
        handler.invoke(new AppliedSlice(slice), x, y, z, cir);
        return cir.getReturnValue();
    }

    static List<BakedQuad> quads(MultiBlockEntity stack, Direction side, RenderType type) {
        // A fresh model per call still shares the static bake cache, which is why forgetBakes
        // clears it.
        return new MultiBlockBakedModel().getQuads(stack.m_58900_(), side, RAND, stack.getModelData(), type);
    }

    /**
     * A quad facing {@code face} in the plane at {@code at}, spanning a0..a1 and b0..b1 on its two other axes (y then z for an x
     * face, x then z for a y face, x then y for a z face), its texture coordinates equal to those.
     */
    static BakedQuad quad(Direction face, float at, float a0, float a1, float b0, float b1) {
        // axis is 0, 1 or 2 for an x, y or z face, and a and b are the other two in order. EAST
        // gives axis 0 with a 1 and b 2; UP gives 1 with 0 and 2; NORTH gives 2 with 0 and 1.
        int axis = face.m_122429_() != 0 ? 0 : face.m_122430_() != 0 ? 1 : 2, a = axis == 0 ? 1 : 0, b = axis == 2 ? 1 : 2;
        float[][] corners = {{a0, b0}, {a0, b1}, {a1, b1}, {a1, b0}};
        int[] data = new int[32];
        for (int i = 0; i < 4; i++) {
            // Each vertex takes 8 ints: position at 0 to 2 and texture u and v at 4 and 5. Both
            // are written from the same raw float bits, so the texture follows position exactly.
            data[i * 8 + axis] = Float.floatToRawIntBits(at);
            data[i * 8 + a] = data[i * 8 + 4] = Float.floatToRawIntBits(corners[i][0]);
            data[i * 8 + b] = data[i * 8 + 5] = Float.floatToRawIntBits(corners[i][1]);
        }
        // Tint index -1 and shading on, with the shared sprite.
        return new BakedQuad(data, -1, face, SPRITE, true);
    }

    /** Lowest x, y, z then highest x, y, z of the quad's corners. */
    static float[] box(BakedQuad quad) {
        // Starting at the extremes lets the first corner set every bound.
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = 0; i < 32; i += 8) {
            for (int k = 0; k < 3; k++) {
                box[k] = Math.min(box[k], f(quad.m_111303_(), i + k));
                box[k + 3] = Math.max(box[k + 3], f(quad.m_111303_(), i + k));
            }
        }
        return box;
    }

    /**
     * Reads one vertex int back as the float whose raw bits it holds.
     */
    static float f(int[] data, int index) {
        return Float.intBitsToFloat(data[index]);
    }

    /** A contained block's baked model as the host gives it: fixed quads per render type and side. */
    static class Model implements BakedModel {
        /**
         * Each entry is {render type, side, quad}; a null side marks an unculled quad.
         */
        final List<Object[]> quads = new ArrayList<>();

        Model add(RenderType type, Direction side, BakedQuad quad) {
            quads.add(new Object[] {type, side, quad});
            return this;
        }

        @Override
        public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType type) {
            // A null type matches every render type. The side must match exactly, so null asks
            // only for unculled quads.
            return quads.stream().filter(q -> (type == null || q[0] == type) && q[1] == side).map(q -> (BakedQuad) q[2]).toList();
        }

        @Override
        public ChunkRenderTypeSet getRenderTypes(BlockState state, RandomSource rand, ModelData data) {
            // Every entry's type goes in, repeats included.
            return ChunkRenderTypeSet.of(quads.stream().map(q -> (RenderType) q[0]).toArray(RenderType[]::new));
        }

        /**
         * Fixed answers; the stubs differ only in their quads.
         */
        @Override public ItemOverrides m_7343_() { return ItemOverrides.f_111734_; }
        @Override public boolean m_7541_() { return true; }
        @Override public boolean m_7539_() { return false; }
        @Override public boolean m_7547_() { return false; }
        @Override public boolean m_7521_() { return false; }
        @Override public TextureAtlasSprite m_6160_() { return SPRITE; }
    }
}
