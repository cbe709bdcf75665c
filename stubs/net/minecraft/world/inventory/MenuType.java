/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    /** The factory; the first declared field and the only interface-typed one. */
    private final MenuSupplier<T> f_39983_;

    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
        this.f_39983_ = constructor;
    }

    /** create */
    public T m_39985_(int id, Inventory inventory) {
        return f_39983_.m_39994_(id, inventory);
    }

    /** Forge's create with the opening's extra data: handed on when the factory reads it. */
    public T create(int windowId, Inventory playerInv, FriendlyByteBuf extraData) {
        if (f_39983_ instanceof IContainerFactory<T> factory) return factory.create(windowId, playerInv, extraData);
        return m_39985_(windowId, playerInv);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int id, Inventory inventory);
    }
}
