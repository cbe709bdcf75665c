/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface Component {
    /** The plain text of this component and its siblings. */
    String getString();

    /** copy */
    MutableComponent m_6881_();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** translatable: without a language the key is the text */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }

    class Serializer {
        /** fromJson: a JSON string, or an object's "text" (null for JSON null) */
        public static MutableComponent m_130701_(String json) {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            return e.getAsJsonObject().has("text") ? m_237113_(e.getAsJsonObject().get("text").getAsString()) : m_237119_();
        }
    }
}
