/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;
import snownee.jade.api.ITooltip;
import snownee.jade.api.ui.IElement;

/** The tooltip as lines of elements. */
public class Tooltip implements ITooltip {
    public final List<List<IElement>> lines = new ArrayList<>();

    @Override
    public void add(IElement element) {
        lines.add(new ArrayList<>(List.of(element)));
    }

    @Override
    public void append(IElement element) {
        if (lines.isEmpty()) add(element);
        else lines.get(lines.size() - 1).add(element);
    }
}
