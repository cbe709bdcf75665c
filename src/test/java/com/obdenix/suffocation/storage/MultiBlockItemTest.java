/*
 * Tests the multi block item on the test host, using positions, states and the item shared from
 * `MultiBlockSaveLoadTest`. One test picks a stack's item and places it elsewhere, expecting the
 * same contents, entity data and active index. Another reads the tooltip lines of a full stack and
 * of a bare item. The renderer test swaps in a `Minecraft` whose dispatchers record each drawn
 * state and pose, draws a picked item and a bare one, and then restores the host instance.
 */
package com.obdenix.suffocation.storage;

import static com.obdenix.suffocation.storage.MultiBlockSaveLoadTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.TestHost.BoxEntity;
import com.obdenix.suffocation.core.MultiBlockEntity;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.data.ModelData;
import org.junit.jupiter.api.Test;

/** Job 13: the multi block item. */
class MultiBlockItemTest {
    /**
     * Asks the block at `POS` for its picked item, passing the level, the position and the state.
     */
    static ItemStack pick(ServerLevel level) {
        BlockState state = level.m_8055_(POS);
        return state.m_60734_().m_7397_(level, POS, state);
    }

    @Test
    void pickedItemPlacedElsewhereRestoresTheStack() {
        ServerLevel level = new ServerLevel();
        // Stack [PLAIN, BOX]; the box entity's count is 4, and one cycle makes index 1 active, so
        // all three must come back after placing.
        MultiBlockEntity origin = TestHost.stack(level, POS, PLAIN, BOX);
        ((BoxEntity) origin.getContainedBlocksEntity().get(1)).count = 4;
        origin.cycleActiveIndex();
        ItemStack picked = pick(level);
        assertSame(ITEM, picked.m_41720_());

        var player = TestHost.playerAboveOrigin(level);
        player.m_21008_(InteractionHand.MAIN_HAND, picked);
        BlockPos below = new BlockPos(5, 0, 0);
        // The use hits the UP face of (5, 0, 0), and the new stack is read from `below.m_7494_()`.
        ITEM.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(5.5, 1, 0.5), Direction.UP, below, false)));

        MultiBlockEntity placed = (MultiBlockEntity) level.m_7702_(below.m_7494_());
        assertEquals(List.of(PLAIN, BOX), placed.getContainedBlocksStates());
        assertEquals(4, ((BoxEntity) placed.getContainedBlocksEntity().get(1)).count);
        assertEquals(1, placed.getActiveIndex());
    }

    @Test
    void tooltipListsFiveContentsStarsTheActiveOneOrSaysEmptyShell() {
        ServerLevel level = new ServerLevel();
        // Seven entries with two cycles makes index 2 (TOGGLE) active, and it gets the star
        // marker. Only the first five contents are listed, and the other 7 − 5 = 2 are summed up
        // as "... and 2 more". Phantom mode adds its own line.
        MultiBlockEntity entity = TestHost.stack(level, POS, PLAIN, BOX, TestHost.TOGGLE.m_49966_(), PLAIN, PLAIN, BOX, BOX);
        entity.cycleActiveIndex();
        entity.cycleActiveIndex();
        entity.setPhantom(true);
        assertEquals(List.of("suffocate anything! while keeping the original blocks functionalities.",
                "\u2500 MultiBlock Contents (7) \u2500", " [Phantom Mode]", " - block.test.plain", " - block.test.box",
                " \u2605 block.test.toggle", " - block.test.plain", " - block.test.plain", "   ... and 2 more"), tooltip(pick(level)));
        // A bare item with no stored contents gives the two empty-shell lines.
        assertEquals(List.of("Empty Shell", "Combine blocks in-world to use."), tooltip(new ItemStack(ITEM)));
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The item's tooltip method is called with nulls for both of its other arguments; only the
        // text of each line is kept.
        ITEM.m_7373_(stack, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void rendererDrawsEachLayerScaledAndOffsetAndNothingForAnEmptyItem() {
        List<Object> layers = new ArrayList<>(); // each drawn state, then the pose it was drawn with
        Minecraft host = Minecraft.m_91087_();
        // The replacement instance records each layer through whichever dispatcher draws it;
        // `finally` puts the host back so later tests are unaffected.
        Minecraft.setInstance(new Minecraft() {
            final BlockRenderDispatcher blocks = new BlockRenderDispatcher() {
                @Override
                public void renderSingleBlock(BlockState state, PoseStack pose, MultiBufferSource buffer, int light, int overlay, ModelData data, RenderType type) {
                    layers.addAll(List.of(state, pose.pose()));
                }
            };
            final BlockEntityRenderDispatcher entities = new BlockEntityRenderDispatcher() {
                @Override
                public <E extends BlockEntity> void m_112267_(E entity, float partialTick, PoseStack pose, MultiBufferSource buffer) {
                    layers.addAll(List.of(entity.m_58900_(), pose.pose()));
                }
            };

            @Override
            public BlockRenderDispatcher m_91289_() {
                return blocks;
            }

            @Override
            public BlockEntityRenderDispatcher m_167982_() {
                return entities;
            }
        });
        try {
            ServerLevel level = new ServerLevel();
            TestHost.stack(level, POS, PLAIN, FRAGILE.m_49966_());
            BlockEntityWithoutLevelRenderer[] renderer = new BlockEntityWithoutLevelRenderer[1];
            // `initializeClient` hands over its extensions, and the item renderer is taken from
            // them.
            ITEM.initializeClient(extensions -> renderer[0] = extensions.getCustomRenderer());
            PoseStack pose = new PoseStack();
            renderer[0].m_108829_(pick(level), null, pose, null, 0, 0);
            // The bare item draws nothing, so the four entries are two layers, each a state
            // followed by its pose.
            renderer[0].m_108829_(new ItemStack(ITEM), null, pose, null, 0, 0);

            assertEquals(4, layers.size());
            assertEquals(PLAIN, layers.get(0));
            // Each layer fits offset = (1 − scale) / 2: 0.9995 goes with 0.00025, and 0.999 with
            // 0.0005. The second layer is smaller by 0.0005 yet still centred.
            assertArrayEquals(new float[]{0.00025f, 0.00025f, 0.00025f, 0.9995f, 0.9995f, 0.9995f}, (float[]) layers.get(1), 1e-6f);
            assertEquals(FRAGILE.m_49966_(), layers.get(2));
            assertArrayEquals(new float[]{0.0005f, 0.0005f, 0.0005f, 0.999f, 0.999f, 0.999f}, (float[]) layers.get(3), 1e-6f);
            // Depth back at 0 shows that every push made while rendering was popped.
            assertEquals(0, pose.depth());
        } finally {
            Minecraft.setInstance(host);
        }
    }
}
