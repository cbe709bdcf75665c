/*
 * Stand-in for the host (Forge), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.eventbus.api.Event;

public class ModelEvent extends Event {
    public static class RegisterGeometryLoaders extends ModelEvent {
        public final Map<String, IGeometryLoader<?>> loaders = new HashMap<>();

        public void register(String name, IGeometryLoader<?> loader) {
            loaders.put(name, loader);
        }
    }
}
