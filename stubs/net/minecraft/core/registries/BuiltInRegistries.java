/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.core.registries;

import java.util.Iterator;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class BuiltInRegistries {
    /** BLOCK: answers from what was registered through ForgeRegistries.BLOCKS. */
    public static final Registry<Block> f_256975_ = new ForgeBacked<>(ForgeRegistries.BLOCKS);

    /** A vanilla registry view of a Forge registry; its lookup is the registry itself. */
    private record ForgeBacked<T>(IForgeRegistry<T> forge) implements Registry<T>, HolderLookup<T> {
        @Override
        public ResourceLocation m_7981_(T value) {
            return forge.getKey(value);
        }

        @Override
        public T m_7745_(ResourceLocation key) {
            return forge.getValue(key);
        }

        @Override
        public HolderLookup<T> m_255303_() {
            return this;
        }

        @Override
        public Iterator<T> iterator() {
            return forge.iterator();
        }
    }
}
