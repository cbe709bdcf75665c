/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13030_ = new TagKey<>();
    public static final TagKey<Block> f_13032_ = new TagKey<>();
    public static final TagKey<Block> f_13039_ = new TagKey<>();
    public static final TagKey<Block> f_144260_ = new TagKey<>();
}
