/*
 * Registers the multi_block block under the suffocation namespace, built as a MultiBlock with the
 * property chain below.
 */
package com.obdenix.suffocation.components;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "suffocation");

    public static final RegistryObject<Block> MULTI_BLOCK = BLOCKS.register("multi_block",
            () -> new MultiBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(-1.0F, 3600000.0F)
                    .m_60988_()
                    .m_280606_()
                    .m_60953_(state -> state.m_61138_(MultiBlock.LIGHT) ?
                            state.m_61143_(MultiBlock.LIGHT) : 0)
            ));
}
