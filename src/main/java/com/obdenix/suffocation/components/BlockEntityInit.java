/*
 * Registers the single block entity type, multi_block_entity, under the suffocation namespace,
 * built by MultiBlockEntity::new and bound only to MULTI_BLOCK; the supplier calls
 * BlockInit.MULTI_BLOCK.get(), so it relies on the block already being registered when Forge runs
 * it.
 */
package com.obdenix.suffocation.components;

import com.obdenix.suffocation.core.MultiBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "suffocation");

    public static final RegistryObject<BlockEntityType<MultiBlockEntity>> MULTI_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("multi_block_entity", () ->
                    BlockEntityType.Builder.m_155273_(MultiBlockEntity::new,
                            BlockInit.MULTI_BLOCK.get()).m_58966_(null));}
