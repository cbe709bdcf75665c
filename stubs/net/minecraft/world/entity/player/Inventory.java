/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final Player f_35978_;
    /** The stacks held; the stand-in keeps them unmerged in 36 slots. */
    public final List<ItemStack> f_35974_ = new ArrayList<>();

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_() || f_35974_.size() >= 36) return false;
        f_35974_.add(stack);
        return true;
    }
}
