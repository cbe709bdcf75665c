/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.api.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;

/** A text or an item stack, with the size and offset it is drawn at. */
public class Element implements IElement {
    public final Component text;
    public final ItemStack item;
    public Vec2 size;
    public Vec2 translation;

    public Element(Component text, ItemStack item) {
        this.text = text;
        this.item = item;
    }

    @Override
    public IElement size(Vec2 size) {
        this.size = size;
        return this;
    }

    @Override
    public IElement translate(Vec2 translate) {
        this.translation = translate;
        return this;
    }
}
