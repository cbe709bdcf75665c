/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * A named block state property with a fixed, ordered list of values; the first value is the one a
 * new state definition starts from. Properties compare by identity.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    /** getName */
    public String m_61708_() { return name; }

    /** getPossibleValues */
    public List<T> m_6908_() { return values; }

    /** getName(value): enum constants in lower case, other values as text. */
    public String m_6940_(T value) {
        return value instanceof Enum<?> e ? e.name().toLowerCase(Locale.ROOT) : String.valueOf(value);
    }

    /** getValue(name): the value whose name is given, if this property has it. */
    public Optional<T> m_6215_(String valueName) {
        return values.stream().filter(v -> m_6940_(v).equals(valueName)).findFirst();
    }

    @Override
    public String toString() { return name; }
}
