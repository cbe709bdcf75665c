/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IWailaClientRegistration;

/** Keeps the block component providers by the block class they were registered for. */
public class WailaClientRegistration implements IWailaClientRegistration {
    public static final WailaClientRegistration INSTANCE = new WailaClientRegistration();
    public final Map<IBlockComponentProvider, Class<? extends Block>> blockComponentProviders = new LinkedHashMap<>();

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        blockComponentProviders.put(provider, blockClass);
    }

    public List<IBlockComponentProvider> getBlockProviders(Block block) {
        return blockComponentProviders.entrySet().stream().filter(e -> e.getValue().isInstance(block)).map(Map.Entry::getKey).toList();
    }
}
