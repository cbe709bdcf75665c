/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.api;

import net.minecraft.network.chat.Component;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip {
    /** Starts a new line with the element. */
    void add(IElement element);

    /** Adds the element to the last line. */
    void append(IElement element);

    default void add(Component component) {
        add(IElementHelper.get().text(component));
    }
}
