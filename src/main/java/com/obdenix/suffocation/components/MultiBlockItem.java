/*
 * Block item for the multi block whose client extension returns MultiBlockItemRenderer's shared
 * instance as its custom renderer, so the item is drawn through that renderer.
 */
package com.obdenix.suffocation.components;

import com.obdenix.suffocation.client.renderer.MultiBlockItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * The multi block's item. It is drawn layer by layer by MultiBlockItemRenderer.
 */
public class MultiBlockItem extends BlockItem {
    public MultiBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /**
     * Each call creates a new extension object, but every extension returns the single renderer
     * instance from getInstance.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return MultiBlockItemRenderer.getInstance();
            }
        });
    }
}
