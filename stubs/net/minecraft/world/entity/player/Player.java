/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        super(level);
        this.eyeHeight = 1.62F;
    }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    public boolean m_7500_() { return abilities.f_35937_; }

    /** Forge's block reach: 4.5, or 5 in creative. */
    public double getBlockReach() { return m_7500_() ? 5.0 : 4.5; }

    /** Drops the stack as an item entity at the player's eyes, added to the player's level. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        Vec3 eye = m_20299_(1.0F);
        ItemEntity item = new ItemEntity(m_9236_(), eye.f_82479_, eye.f_82480_ - 0.3, eye.f_82481_, stack);
        m_9236_().m_7967_(item);
        return item;
    }
}
