/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.api.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import snownee.jade.impl.ui.ElementHelper;

public interface IElementHelper {
    static IElementHelper get() {
        return ElementHelper.INSTANCE;
    }

    IElement text(Component component);

    IElement item(ItemStack stack);
}
