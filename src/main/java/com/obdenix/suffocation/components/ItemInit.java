/*
 * Registers the multi_block item, a MultiBlockItem bound to BlockInit.MULTI_BLOCK; the block is
 * fetched inside the supplier, so it is resolved only when Forge runs the item registration.
 */
package com.obdenix.suffocation.components;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "suffocation");

    public static final RegistryObject<Item> MULTI_BLOCK_ITEM = ITEMS.register("multi_block",
            () -> new MultiBlockItem(BlockInit.MULTI_BLOCK.get(), new Item.Properties()));
}
