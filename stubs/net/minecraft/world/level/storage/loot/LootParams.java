/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    /** The parameters a block's drops are computed from. */
    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        /** The level is not kept. */
        public Builder(ServerLevel level) { }

        /** withOptionalParameter: a null value leaves the parameter out. */
        public <T> Builder m_287289_(LootContextParam<T> param, T value) {
            if (value == null) params.remove(param);
            else params.put(param, value);
            return this;
        }

        /** getOptionalParameter: the value, or null. */
        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> param) { return (T) params.get(param); }
    }
}
