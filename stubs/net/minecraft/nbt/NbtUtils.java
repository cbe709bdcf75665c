/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.nbt;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class NbtUtils {
    /** writeBlockState: Name (the block's registry key) and Properties (each value's name) */
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        ResourceLocation key = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_());
        tag.m_128359_("Name", key == null ? "minecraft:air" : key.toString());
        if (!state.m_61148_().isEmpty()) {
            CompoundTag properties = new CompoundTag();
            state.m_61148_().forEach((property, value) -> properties.m_128359_(property.m_61708_(), name(property, value)));
            tag.m_128365_("Properties", properties);
        }
        return tag;
    }

    /**
     * readBlockState: the named block's default state with the stored property values; air when
     * the name is missing or unknown. The stand-in's block lookup is the block registry itself.
     */
    public static BlockState m_247651_(HolderLookup<Block> blocks, CompoundTag tag) {
        Block block = tag.m_128425_("Name", 8) && blocks instanceof Registry<?> registry
                ? (Block) registry.m_7745_(new ResourceLocation(tag.m_128461_("Name"))) : null;
        if (block == null) return Blocks.f_50016_.m_49966_();
        BlockState state = block.m_49966_();
        CompoundTag properties = tag.m_128469_("Properties");
        for (Property<?> property : state.m_61148_().keySet()) {
            if (properties.m_128425_(property.m_61708_(), 8)) state = with(state, property, properties.m_128461_(property.m_61708_()));
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) {
        return property.m_6940_((T) value);
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String valueName) {
        return property.m_6215_(valueName).map(value -> state.m_61124_(property, value)).orElse(state);
    }
}
