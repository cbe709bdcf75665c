/*
 * Holds shared state used for rendering compatibility. A static initialiser gets the Unsafe
 * instance by reflection, then probes by class name for Iris and for Continuity's CTM and emissive
 * baked model classes, recording flags and constructors for what it finds. Each probe catches its
 * own failure and leaves the others alone, but failing to obtain Unsafe aborts class
 * initialisation. The class also keeps per-thread state, offset fields and a cached lookup of a
 * field named "wrapped".
 */
package com.obdenix.suffocation.client.renderer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import sun.misc.Unsafe;

/**
 * Compatibility layer for Oculus and Continuity
 */
public class RenderCompat {
    public static final sun.misc.Unsafe UNSAFE;

    /**
     * Each thread gets its own initially empty EnumSet of directions.
     */
    public static final ThreadLocal<Set<Direction>> UNTOUCHED_VALID_FACES = ThreadLocal.withInitial(() -> EnumSet.noneOf(Direction.class));

    public static boolean IS_OCULUS_LOADED = false;
    public static boolean IS_CONTINUITY_LOADED = false;

    public static Constructor<?> CTM_CONSTRUCTOR = null;
    public static Constructor<?> EMISSIVE_CONSTRUCTOR = null;
    public static Method IRIS_SET_MATERIAL = null;

    /**
     * The value -1 means no offset has been assigned. STATE_OFFSET is volatile and set after
     * MODEL_OFFSET, so seeing it set publishes both.
     */
    public static volatile long STATE_OFFSET = -1;
    public static long MODEL_OFFSET = -1;

    /**
     * A per-thread flag that starts as false on every thread.
     */
    public static final ThreadLocal<Boolean> IS_HANDLING_MBE = ThreadLocal.withInitial(() -> false);

    static {
        try {
            Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) f.get(null);

            // Check if Oculus is loaded
            try {
                // Only loading the Iris class is tested, and its presence alone sets the flag.
                Class.forName("net.irisshaders.iris.Iris");
                IS_OCULUS_LOADED = true;
            } catch (Throwable ignored) {}

            // Check if Continuity is loaded
            try {
                Class<?> ctmClass = Class.forName("me.pepperbell.continuity.client.model.CtmBakedModel");
                // Needs public constructors with exactly these parameter types. If a later step
                // fails, a constructor found earlier stays assigned.
                CTM_CONSTRUCTOR = ctmClass.getConstructor(BakedModel.class, BlockState.class);

                Class<?> emissiveClass = Class.forName("me.pepperbell.continuity.client.model.EmissiveBakedModel");
                EMISSIVE_CONSTRUCTOR = emissiveClass.getConstructor(BakedModel.class);

                // Set last, so true means both constructors were found.
                IS_CONTINUITY_LOADED = true;

            } catch (Throwable t) {
                // Continuity failed to initialize. Just skip it.
            }

        } catch (Throwable e) {
            // Reached only when the Unsafe lookup fails, because the inner probes catch their own
            // Throwables.
            throw new RuntimeException("Failed to initialize RenderCompat for Suffocation", e);
        }
    }

    private static final ConcurrentHashMap<Class<?>, Field> WRAPPED_FIELD_CACHE = new ConcurrentHashMap<>();

    public static Field getWrappedField(Class<?> clazz) {
        // Null and Object return at once without touching the cache; ConcurrentHashMap rejects
        // null keys.
        if (clazz == null || clazz == Object.class) return null;

        // Searches the class and then each superclass for a declared field named "wrapped", so a
        // subclass's field wins over a parent's. A null result is not stored by computeIfAbsent,
        // so classes without the field are searched again on every call.
        return WRAPPED_FIELD_CACHE.computeIfAbsent(clazz, k -> {
            Class<?> current = k;
            while (current != null && current != Object.class) {
                try {
                    Field field = current.getDeclaredField("wrapped");
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException e) {
                    current = current.getSuperclass();
                }
            }
            return null;
        });
    }
}
