/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.entity.BlockEntity;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaCommonRegistration;

/** Keeps the block data providers by the block entity class they were registered for. */
public class WailaCommonRegistration implements IWailaCommonRegistration {
    public static final WailaCommonRegistration INSTANCE = new WailaCommonRegistration();
    public final Map<IServerDataProvider<BlockAccessor>, Class<? extends BlockEntity>> blockDataProviders = new LinkedHashMap<>();

    @Override
    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> blockEntityClass) {
        blockDataProviders.put(provider, blockEntityClass);
    }

    public List<IServerDataProvider<BlockAccessor>> getBlockNBTProviders(BlockEntity blockEntity) {
        return blockDataProviders.entrySet().stream().filter(e -> e.getValue().isInstance(blockEntity)).map(Map.Entry::getKey).toList();
    }
}
