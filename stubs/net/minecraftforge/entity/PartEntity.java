/*
 * Stand-in for the host (Forge), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

public class PartEntity<T extends Entity> extends Entity {
    public PartEntity(T parent) {
        super(parent.m_9236_());
    }
}
