/*
 * Stand-in for the host (Cold Sweat), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package com.momosoftworks.coldsweat.api.event.core.registry;

import com.momosoftworks.coldsweat.api.registry.BlockTempRegistry;
import com.momosoftworks.coldsweat.api.temperature.block_temp.BlockTemp;
import net.minecraftforge.eventbus.api.Event;

public class BlockTempRegisterEvent extends Event {
    public void register(BlockTemp blockTemp) {
        BlockTempRegistry.register(blockTemp);
    }
}
