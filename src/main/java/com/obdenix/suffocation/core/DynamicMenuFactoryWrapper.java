/*
 * Intercepts menu construction so menus opened on a multi block are built against a contained
 * block's own level. initClient walks the registered menu types and replaces each factory field
 * with a dynamic proxy; every proxy call goes through handleMenuCreation, which reads the block
 * position from the open buffer, picks a contained block, and swaps the player's level through
 * LevelSwapper only for the duration of the original factory call. Factories that are already
 * proxies are left alone, so wrapping twice does not nest proxies.
 */
package com.obdenix.suffocation.core;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class DynamicMenuFactoryWrapper {

    /**
     * Only menu types already in the registry when this runs are wrapped.
     */
    public static void initClient() {
        for (MenuType<?> type : ForgeRegistries.MENU_TYPES) {
            wrapMenuTypeFactory(type);
        }
    }

    // Replaces the menu type's factory with a proxy that routes creation through handleMenuCreation
    private static void wrapMenuTypeFactory(MenuType<?> type) {
        try {
            Field factoryField = null;

            // The first declared field that is interface-typed or has one of the two listed names
            // is taken as the factory; any reflection failure silently leaves the type unwrapped.
            for (Field f : MenuType.class.getDeclaredFields()) {
                if (f.getType().isInterface() || f.getName().equals("constructor") || f.getName().equals("f_39983_")) {
                    factoryField = f;
                    break;
                }
            }

            if (factoryField == null) return;

            factoryField.setAccessible(true);
            Object original = factoryField.get(type);

            if (original != null && !Proxy.isProxyClass(original.getClass())) {

                // The proxy implements every interface of the original's class hierarchy plus the
                // field's type, so it can be stored back into the field and still passes checks
                // against any interface the original implemented.
                Set<Class<?>> interfaces = new HashSet<>();
                Class<?> clazz = original.getClass();
                while (clazz != null && clazz != Object.class) {
                    for (Class<?> iface : clazz.getInterfaces()) {
                        interfaces.add(iface);
                    }
                    clazz = clazz.getSuperclass();
                }
                interfaces.add(factoryField.getType());

                Object proxy = Proxy.newProxyInstance(
                        original.getClass().getClassLoader(),
                        interfaces.toArray(new Class[0]),
                        (proxyObj, method, args) -> {
                            try {
                                return handleMenuCreation(original, method, args);
                            } catch (InvocationTargetException e) {
                                // The original factory's own exception reaches the caller unwrapped.
                                throw e.getCause();
                            }
                        }
                );

                factoryField.set(type, proxy);

            }
        } catch (Exception ignored) {}
    }

    /**
     * Calls the original factory unchanged whenever the arguments lack an Inventory with a player,
     * the buffer yields no position, or no MultiBlockEntity sits at that position.
     */
    private static Object handleMenuCreation(Object original, Method method, Object[] args) throws Throwable {
        if (args != null) {
            Inventory inv = null;
            FriendlyByteBuf buf = null;

            for (Object arg : args) {
                if (arg instanceof Inventory i) inv = i;
                if (arg instanceof FriendlyByteBuf b) buf = b;
            }

            if (inv != null && inv.f_35978_ != null) {
                Player player = inv.f_35978_;
                Level realLevel = player.m_9236_();

                // Peek the block position without consuming the buffer
                BlockPos pos = null;
                // A position needs 8 readable bytes; the reader index is restored afterwards so
                // the factory reads the buffer from where it was.
                if (buf != null && buf.readableBytes() >= 8) {
                    int reader = buf.readerIndex();
                    try {
                        pos = buf.m_130135_();
                    } catch (Exception ignored) {}
                    buf.readerIndex(reader);
                }

                if (pos != null && realLevel.m_7702_(pos) instanceof MultiBlockEntity mbe) {
                    // With the active-block state held the active target is chosen, otherwise
                    // getTarget for the player; if neither exists the last contained block is
                    // used, e.g. index 2 when three are held.
                    MultiBlockEntity.InteractionTarget target = CommonKeyTracker.isActiveBlockDown(player) ? mbe.getActiveTarget(null) : mbe.getTarget(player);

                    if (target == null && !mbe.getContainedBlocksStates().isEmpty()) {
                        int last = mbe.getContainedBlocksStates().size() - 1;
                        target = new MultiBlockEntity.InteractionTarget(
                                last,
                                mbe.getContainedBlocksStates().get(last),
                                mbe.getContainedBlocksEntity().get(last),
                                null, null
                        );
                    }

                    if (target != null) {
                        Level proxyLevel = mbe.getClientDelegate(target.index());

                        if (proxyLevel != null) {
                            // Let the menu see the delegate level while it is being created
                            LevelSwapper.swapLevel(player, proxyLevel);
                            // The finally block restores the real level even when the factory
                            // throws, so the player never stays on the delegate level.
                            try {
                                return method.invoke(original, args);
                            } finally {
                                LevelSwapper.swapLevel(player, realLevel);
                            }
                        }
                    }
                }
            }
        }
        return method.invoke(original, args);
    }
}
