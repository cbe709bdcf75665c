/*
 * Stand-in for the host (Jade), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package snownee.jade.api;

import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Returns each constructor value unchanged; only the hit result is read anew, from its supplier,
 * on each call.
 */
public abstract class AccessorImpl<T extends HitResult> implements Accessor<T> {
    private final Level level;
    private final Player player;
    private final CompoundTag serverData;
    private final Supplier<T> hit;
    private final boolean serverConnected;
    private final boolean showDetails;

    public AccessorImpl(Level level, Player player, CompoundTag serverData, Supplier<T> hit, boolean serverConnected, boolean showDetails) {
        this.level = level;
        this.player = player;
        this.serverData = serverData;
        this.hit = hit;
        this.serverConnected = serverConnected;
        this.showDetails = showDetails;
    }

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public CompoundTag getServerData() {
        return serverData;
    }

    public T getHitResult() {
        return hit.get();
    }

    @Override
    public boolean isServerConnected() {
        return serverConnected;
    }

    @Override
    public boolean showDetails() {
        return showDetails;
    }
}
