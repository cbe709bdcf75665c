/*
 * Replaces an entity's level reference in place, bypassing field access rules: the static
 * initializer obtains Unsafe, finds the first Level-typed field declared on Entity, and caches its
 * offset for swapLevel. Class loading fails with a RuntimeException if no such field exists, so
 * every caller depends on that lookup succeeding.
 */
package com.obdenix.suffocation.core;

import java.lang.reflect.Field;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import sun.misc.Unsafe;

public class LevelSwapper {
    private static final Unsafe UNSAFE;
    private static final long LEVEL_OFFSET;

    static {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (Unsafe) f.get(null);

            long offset = -1;
            for (Field field : Entity.class.getDeclaredFields()) {
                if (Level.class.isAssignableFrom(field.getType())) {
                    offset = UNSAFE.objectFieldOffset(field);
                    break;
                }
            }

            if (offset == -1) {
                throw new RuntimeException("CRITICAL: Could not find Level field in Entity.class!");
            }
            LEVEL_OFFSET = offset;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void swapLevel(Entity entity, Level newLevel) {
        UNSAFE.putObject(entity, LEVEL_OFFSET, newLevel);
    }
}
