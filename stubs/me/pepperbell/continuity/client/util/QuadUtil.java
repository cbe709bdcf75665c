/*
 * Stand-in for the host (Continuity), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package me.pepperbell.continuity.client.util;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadView;

public class QuadUtil {
    public static boolean isQuadUnitSquare(QuadView quad) {
        return false;
    }
}
