/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.api;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface IWailaCommonRegistration {
    void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> blockEntityClass);
}
