/*
 * Stand-in for the host (Fabric Rendering API, as Continuity uses it), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.minecraft.core.Direction;

public interface QuadView {
    Direction lightFace();
}
