/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IToggleableProvider {
    ResourceLocation getUid();
}
