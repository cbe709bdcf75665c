/*
 * Overrides Continuity's unit-square test while the renderer mixin is meshing a multi-block layer.
 * During that time the answer depends only on whether the quad's light face is in
 * UNTOUCHED_VALID_FACES, which that mixin fills for each layer. Outside that window, Continuity's
 * own test runs.
 */
package com.obdenix.suffocation.mixin;

import com.obdenix.suffocation.client.renderer.RenderCompat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

@Mixin(targets = "me.pepperbell.continuity.client.util.QuadUtil", remap = false)
public class MixinQuadUtil {

    @Inject(
            method = "isQuadUnitSquare",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void suffocation$allowSplitQuadsForOverlays(net.fabricmc.fabric.api.renderer.v1.mesh.QuadView quad, org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        // When the flag is clear, no return value is set and the original method body runs.
        if (RenderCompat.IS_HANDLING_MBE.get()) {
            net.minecraft.core.Direction face = quad.lightFace();

            // Only faces that are full on the contained block's shape count as unit squares
            if (RenderCompat.UNTOUCHED_VALID_FACES.get().contains(face)) {
                cir.setReturnValue(true);
            } else {
                cir.setReturnValue(false);
            }
        }
    }
}
