/*
 * Wraps a MenuProvider so that each menu it creates is tied to a MultiBlockLevelProxy and a block
 * position. The title is forwarded unchanged. m_7208_ asks the wrapped provider for the menu; for
 * a non-null result, it replaces the menu's ContainerLevelAccess field with one built from the
 * proxy level and the stored pos before returning it.
 */
package com.obdenix.suffocation.core;

import java.lang.reflect.Field;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MenuProviderProxy implements MenuProvider {
    MenuProvider provider;
    MultiBlockLevelProxy proxyLevel;
    BlockPos pos;
    public MenuProviderProxy(MenuProvider provider, MultiBlockLevelProxy proxyLevel, BlockPos pos) {
        this.provider = provider;
        this.proxyLevel = proxyLevel;
        this.pos = pos;
    }

    @NotNull
    @Override
    public Component m_5446_() {
        return this.provider.m_5446_();
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        AbstractContainerMenu menu = this.provider.m_7208_(pContainerId, pPlayerInventory, pPlayer);
        // A null menu from the provider is returned as null, without injection.
        if (menu != null) injectPermissiveAccess(menu, this.proxyLevel, this.pos);
        return menu;
    }

    /**
     * Внедряет ContainerLevelAccess, привязанный к прокси-миру.
     * @param menu Меню, полученное от оригинального провайдера.
     * @param proxyLevel Мир, который должен быть в access.
     * @param pos Позиция, которая будет использоваться для проверки.
     */
    private static void injectPermissiveAccess(AbstractContainerMenu menu, MultiBlockLevelProxy proxyLevel, BlockPos pos) {
        // Walks from the menu's own class up through its superclasses and replaces only the first
        // field whose declared type is exactly ContainerLevelAccess. Fields of a subtype are not
        // matched, and within one class the order of getDeclaredFields is not specified. If no
        // such field exists, the menu is left untouched. Any reflection failure is printed and the
        // menu is still returned to the caller.
        try {
            // Создаем ContainerLevelAccess, который будет смотреть в наш мир.
            ContainerLevelAccess permissiveAccess = ContainerLevelAccess.m_39289_(proxyLevel, pos);

            Class<?> clazz = menu.getClass();
            while (clazz != null && clazz != Object.class) {
                for (Field field : clazz.getDeclaredFields()) {
                    if (field.getType() == ContainerLevelAccess.class) {
                        field.setAccessible(true);
                        field.set(menu, permissiveAccess); // Заменяем поле!
                        return; // Готово, выходим.
                    }
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
