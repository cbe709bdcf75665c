/*
 * Stand-in for the host (Continuity), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package me.pepperbell.continuity.client.model;

import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.minecraft.client.resources.model.BakedModel;

public class EmissiveBakedModel extends ForwardingBakedModel {
    public EmissiveBakedModel(BakedModel wrapped) {
        super(wrapped);
    }
}
