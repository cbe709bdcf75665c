/*
 * Shared fixture for the tests. Its static initializer loads the mod before any block field
 * registers, and it registers three host blocks and a block entity type under the test namespace,
 * each block with a matching BlockItem. Helpers place a player above the origin and build a multi
 * block that already holds given states, so tests can start from a filled stack without going
 * through the right-click path. ToggleBlock writes its flipped state back through the level it is
 * given, and BoxEntity saves one int. Together they let tests see whether writes and saved data
 * reach the right entry.
 */
package com.obdenix.suffocation;

import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.core.MultiBlockEntity;

import example.LoadSuffocation;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's side of the tests: loads the mod once as Forge does, and registers the plain blocks
 * that play the host's content in a stack.
 */
public final class TestHost {
    static {
        // Static initializers run in textual order, so this runs before the field initializers
        // below and the mod's registries are ready first.
        LoadSuffocation.load();
    }

    /**
     * Shared by ToggleBlock's state definition and by TOGGLE's light function.
     */
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");
    /** A plain full cube. */
    public static final Block PLAIN = register("plain", new Block(BlockBehaviour.Properties.m_284310_()));
    /** Toggles LIT when used, writing its new state into the world; gives light 15 while lit. */
    public static final ToggleBlock TOGGLE = register("toggle", new ToggleBlock(BlockBehaviour.Properties.m_284310_()
            .m_60953_(state -> state.m_61143_(LIT) ? 15 : 0)));
    /** Holds a block entity with a saved counter. */
    public static final BoxBlock BOX = register("box", new BoxBlock(BlockBehaviour.Properties.m_284310_()));
    /**
     * Built from BOX once BOX is registered. The type itself is not put into a registry here.
     */
    public static final BlockEntityType<BoxEntity> BOX_ENTITY = BlockEntityType.Builder.m_155273_(BoxEntity::new, BOX).m_58966_(null);

    /**
     * The block and its BlockItem share the ID test:<name>, for example test:box. The block is
     * returned so fields can be set in one step.
     */
    private static <B extends Block> B register(String name, B block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("test", name), block);
        ForgeRegistries.ITEMS.register(new ResourceLocation("test", name), new BlockItem(block, new Item.Properties()));
        return block;
    }

    /** A server level with a player standing on the block at the origin, looking straight down at it. */
    public static ServerPlayer playerAboveOrigin(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        // The y of 1 matches BehaviourTest's HIT at (0.5, 1, 0.5) on the origin block.
        player.m_6034_(0.5, 1, 0.5);
        player.m_146926_(90);
        level.m_7967_(player);
        return player;
    }

    /** Puts a multi block at the position holding the given states, bottom first. */
    public static MultiBlockEntity stack(Level level, BlockPos pos, BlockState... states) {
        // Placing the block creates the entity. Each state is added with null as its entity,
        // bottom first, so states[0] ends up at index 0.
        level.m_7731_(pos, BlockInit.MULTI_BLOCK.get().m_49966_(), 3);
        MultiBlockEntity entity = (MultiBlockEntity) level.m_7702_(pos);
        for (BlockState state : states) entity.addBlock(state, null);
        return entity;
    }

    public static class ToggleBlock extends Block {
        ToggleBlock(BlockBehaviour.Properties properties) {
            super(properties);
            // LIT defaults to false, so TOGGLE's default state is the unlit one that tests stack.
            m_49959_(f_49792_.m_61090_().m_61124_(LIT, false));
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(LIT);
        }

        @Override
        public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
            // Writes through the level it was given. In a stack, that level decides which entry
            // receives the new state.
            level.m_7731_(pos, state.m_61124_(LIT, !state.m_61143_(LIT)), 3);
            return InteractionResult.SUCCESS;
        }
    }

    public static class BoxBlock extends BaseEntityBlock {
        BoxBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new BoxEntity(pos, state);
        }
    }

    public static class BoxEntity extends BlockEntity {
        public int count;

        public BoxEntity(BlockPos pos, BlockState state) {
            super(BOX_ENTITY, pos, state);
        }

        @Override
        protected void m_183515_(CompoundTag tag) {
            tag.m_128405_("Count", count);
        }

        @Override
        public void m_142466_(CompoundTag tag) {
            count = tag.m_128451_("Count");
        }
    }
}
