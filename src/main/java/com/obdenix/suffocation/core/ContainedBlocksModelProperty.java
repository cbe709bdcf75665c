/*
 * Holds the client-only model property key under which a MultiBlockEntity can be attached to model
 * data.
 */
package com.obdenix.suffocation.core;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.ModelProperty;

@OnlyIn(Dist.CLIENT)
public class ContainedBlocksModelProperty {
    public static final ModelProperty<MultiBlockEntity> CONTAINED_BLOCKS_PROPERTY = new ModelProperty<>();

}
