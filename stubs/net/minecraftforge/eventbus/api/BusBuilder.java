/*
 * Stand-in for the host (Forge), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** Builds an event bus that hands every listener and event on to the served bus. */
public class BusBuilder {
    public static BusBuilder builder() {
        return new BusBuilder();
    }

    public IEventBus build() {
        net.neoforged.bus.api.IEventBus bus = net.neoforged.bus.api.BusBuilder.builder().build();
        return new IEventBus() {
            @Override
            public <T extends Event> void addListener(Consumer<T> consumer) {
                bus.addListener(consumer);
            }

            @Override
            public boolean post(Event event) {
                return bus.post(event).isCanceled();
            }
        };
    }
}
