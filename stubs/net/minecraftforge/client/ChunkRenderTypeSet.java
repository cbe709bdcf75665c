/*
 * Stand-in for the host (Forge), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import net.minecraft.client.renderer.RenderType;

/** An ordered set of chunk render types. */
public class ChunkRenderTypeSet implements Iterable<RenderType> {
    private final List<RenderType> types;

    private ChunkRenderTypeSet(List<RenderType> types) {
        this.types = types;
    }

    public static ChunkRenderTypeSet of(RenderType... types) {
        return new ChunkRenderTypeSet(List.copyOf(new LinkedHashSet<>(Arrays.asList(types))));
    }

    public static ChunkRenderTypeSet all() {
        return of(RenderType.m_110451_(), RenderType.m_110463_(), RenderType.m_110457_(), RenderType.m_110466_());
    }

    @Override
    public Iterator<RenderType> iterator() {
        return types.iterator();
    }
}
