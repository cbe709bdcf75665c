package com.obdenix.suffocation.world;

import com.obdenix.suffocation.TestHost;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

/** The host content the world tests add, registered once the shared fixture has loaded the mod. */
final class WorldHost {
    private static final Block LOADED = TestHost.PLAIN;

    /** Holds a box entity and drops as many of its item as the entity counts. */
    static final Block CRATE = register("crate", new BaseEntityBlock(BlockBehaviour.Properties.m_284310_()) {
        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new TestHost.BoxEntity(pos, state);
        }

        @Override
        public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
            return List.of(new ItemStack(m_5456_(), ((TestHost.BoxEntity) params.m_287159_(LootContextParams.f_81462_)).count));
        }
    });

    /** Opens a menu working at the level it was asked through; a negative id is refused. */
    static final Block CABINET = register("cabinet", new Block(BlockBehaviour.Properties.m_284310_()) {
        @Override
        public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
            return new MenuProvider() {
                public Component m_5446_() {
                    return Component.m_237113_("Cabinet");
                }

                public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
                    if (id < 0) throw new IllegalStateException("refused");
                    return new Seen(player.m_9236_(), level, pos);
                }
            };
        }
    });

    private static Block register(String name, Block block) {
        ResourceLocation id = new ResourceLocation("test", "world_" + name);
        ForgeRegistries.BLOCKS.register(id, block);
        ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
        return block;
    }

    /** A menu that remembers its player's level while it was built, and the position it was given. */
    static class Seen extends AbstractContainerMenu {
        final Level playerLevel;
        final BlockPos pos;

        Seen(Level playerLevel, Level level, BlockPos pos) {
            this.playerLevel = playerLevel;
            this.pos = pos;
            this.access = ContainerLevelAccess.m_39289_(level, pos);
        }

        Level accessLevel() {
            return access.m_39298_((level, pos) -> level).orElse(null);
        }
    }
}
