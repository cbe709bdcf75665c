/*
 * Wraps an existing container menu so that calls made on this object are passed on to it, while
 * whether the menu stays valid is judged through a ContainerLevelAccess given by the caller. The
 * constructor first copies the delegate's slot lists, data lists, carried stacks, counters,
 * synchronizer and flag into this instance's inherited fields through Unsafe writes. It then
 * writes the MultiBlockLevelProxy into the delegate's own Level field when one is found. Object
 * fields end up pointing at the same instances as the delegate's, while int and boolean fields are
 * copied once, at construction. Apart from m_6875_, every override passes its arguments to the
 * delegate and returns its result.
 */
package com.obdenix.suffocation.core;

import com.obdenix.kozhin_lib_k.KozhinsLibrary_k;
import com.obdenix.kozhin_lib_k.functions_k.FieldAccessor_k;

import java.lang.reflect.Field;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ContainerListener;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sun.misc.Unsafe;

public class AbstractContainerMenuProxy extends AbstractContainerMenu {
    /**
     * The menu that every override except m_6875_ forwards to. It is also the source of the state
     * copied in the constructor and the target of the level injection.
     */
    AbstractContainerMenu delegate;
    /**
     * Used only by m_6875_; the delegate's own access is not consulted there.
     */
    private final ContainerLevelAccess access;

    /**
     * Obtained once when the class loads. If the lookup fails, the RuntimeException becomes a
     * class initialisation error and no proxy can be created.
     */
    private static final sun.misc.Unsafe UNSAFE_INSTANCE;
    static {
        try {
            // theUnsafe is a private static field, so setAccessible must run before f.get(null)
            // can read it.
            Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE_INSTANCE = (sun.misc.Unsafe) f.get(null);
        } catch (Exception e) {
            throw new RuntimeException("Failed to get Unsafe instance", e);
        }
    }
    /**
     * After construction its only use in this class is the value written into the delegate's Level
     * field.
     */
    MultiBlockLevelProxy levelProxy;

    protected AbstractContainerMenuProxy(@Nullable MenuType<?> pMenuType, int pContainerId, AbstractContainerMenu delegate, ContainerLevelAccess access, MultiBlockLevelProxy levelProxy) {
        // Fields set up by the superclass here are overwritten below with the delegate's values,
        // so this object shares the delegate's lists and sync objects.
        super(pMenuType, pContainerId);
        this.access = access;
        this.levelProxy = levelProxy;
        this.delegate = delegate;
        // Each lookup passes AbstractContainerMenu, a type name and a number to FieldAccessor_k,
        // and setFieldReflectively copies that field from the delegate into this object. Any
        // failure aborts construction with a RuntimeException.
        try {
            // --- ДУБЛИРОВАНИЕ СОСТОЯНИЯ (РЕФЛЕКСИЯ) ---

            // NonNullList (Слоты)
            Field lastSlotsField = FieldAccessor_k.getField(AbstractContainerMenu.class, "NonNullList", 1);
            // The lists are copied as references, so the same list instances are reachable through
            // the delegate and through this object's inherited fields.
            setFieldReflectively(lastSlotsField);
            Field slotsField = FieldAccessor_k.getField(AbstractContainerMenu.class, "NonNullList", 2);
            setFieldReflectively(slotsField);
            Field remoteSlotsField = FieldAccessor_k.getField(AbstractContainerMenu.class, "NonNullList", 3);
            setFieldReflectively(remoteSlotsField);

            // Списки
            Field dataSlotsField = FieldAccessor_k.getField(AbstractContainerMenu.class, "List", 1);
            setFieldReflectively(dataSlotsField);
            Field listenersField = FieldAccessor_k.getField(AbstractContainerMenu.class, "List", 2);
            setFieldReflectively(listenersField);

            // ItemStack поля
            Field carriedField = FieldAccessor_k.getField(AbstractContainerMenu.class, "ItemStack", 1);
            setFieldReflectively(carriedField);
            Field remoteCarriedField = FieldAccessor_k.getField(AbstractContainerMenu.class, "ItemStack", 2);
            setFieldReflectively(remoteCarriedField);

            // IntList
            Field remoteDataSlotsField = FieldAccessor_k.getField(AbstractContainerMenu.class, "IntList", 1);
            setFieldReflectively(remoteDataSlotsField);

            // int поля
            Field stateIdField = FieldAccessor_k.getField(AbstractContainerMenu.class, "int", 9);
            // int fields are copied by value, so later changes in the delegate do not reach this
            // object's copy; the forwarded calls read the delegate's own values.
            setFieldReflectively(stateIdField);
            Field quickcraftTypeField = FieldAccessor_k.getField(AbstractContainerMenu.class, "int", 11);
            setFieldReflectively(quickcraftTypeField);
            Field quickcraftStatusField = FieldAccessor_k.getField(AbstractContainerMenu.class, "int", 12);
            setFieldReflectively(quickcraftStatusField);

            // Остальное
            Field quickcraftSlotsField = FieldAccessor_k.getField(AbstractContainerMenu.class, "Set", 1);
            setFieldReflectively(quickcraftSlotsField);
            Field synchronizerField = FieldAccessor_k.getField(AbstractContainerMenu.class, "ContainerSynchronizer", 1);
            setFieldReflectively(synchronizerField);
            Field suppressUpdatesField = FieldAccessor_k.getField(AbstractContainerMenu.class, "boolean", 1);
            setFieldReflectively(suppressUpdatesField);

        } catch (Exception e) {
            throw new RuntimeException("Failed to construct TrueMenuProxy by reflecting state fields!", e);
        }

        // --- ИНЪЕКЦИЯ ПРОКСИ-МИРА В ДЕЛЕГАТ ---
        try {
            // The lookup runs against the delegate's concrete class. A NoSuchFieldException is
            // treated as an ordinary outcome and only logged, while any other failure aborts
            // construction.
            Class<?> realMenuClass = delegate.getClass();
            Field levelField = FieldAccessor_k.getField(realMenuClass, "Level", 1);
            // After this write, code in the delegate that reads its Level field gets levelProxy
            // instead of the level it was built with.
            setFieldReflectivelyAs(levelField, levelProxy);
        } catch (NoSuchFieldException e) { KozhinsLibrary_k.logger_k.SendToLoggerDebug("Menu " + delegate.getClass().getSimpleName() + " does not have a Level field to inject. This is normal.", ChatFormatting.YELLOW);}
        catch (Exception e) {
            throw new RuntimeException("CRITICAL: Failed to inject proxy Level into real menu!", e);
        }
    }
    /**
     * Copies the delegate's value into the same field of this object. Reusing one offset is valid
     * only because the field is declared on AbstractContainerMenu, which both objects extend. int
     * and boolean fields are written as such, not as a boxed reference.
     */
    private void setFieldReflectively(Field field) throws IllegalAccessException {
        // setAccessible lets field.getInt, getBoolean and get read non-public fields of the
        // delegate.
        field.setAccessible(true);
        long fieldOffset = UNSAFE_INSTANCE.objectFieldOffset(field);
        if (field.getType() == int.class) {
            // The value read from the delegate is written into this instance at the offset taken
            // from the shared declaring class.
            UNSAFE_INSTANCE.putInt(this, fieldOffset, field.getInt(delegate));
        } else if (field.getType() == boolean.class) {
            UNSAFE_INSTANCE.putBoolean(this, fieldOffset, field.getBoolean(delegate));
        } else {
            UNSAFE_INSTANCE.putObject(this, fieldOffset, field.get(delegate));
        }
    }

    /**
     * Writes value into the given field of the delegate, not of this object, always as an object
     * reference. It is called with a field found on the delegate's own class, so the offset
     * matches the delegate's layout.
     */
    private void setFieldReflectivelyAs(Field field, Object value) {
        field.setAccessible(true);
        long fieldOffset = UNSAFE_INSTANCE.objectFieldOffset(field);
        UNSAFE_INSTANCE.putObject(delegate, fieldOffset, value);
    }

    /**
     * Returns the wrapped menu that the forwarding overrides use.
     */
    public AbstractContainerMenu getDelegate() {
        return delegate;
    }

    @NotNull
    @Override
    public ItemStack m_7648_(@NotNull Player pPlayer, int pIndex) {
        // Forwarded as is, like the rest of the overrides below except m_6875_.
        return delegate.m_7648_(pPlayer, pIndex);
    }

    @Override
    public boolean m_6875_(@NotNull Player pPlayer) {
        // Unlike the other overrides, this one is answered here. The function gets a level and
        // block position from access, computes pPlayer.m_20275_ at the block centre (each
        // coordinate plus 0.5), and allows the menu when that value is at most 64; true is passed
        // as the second argument to m_39299_. For a block at (10, 64, -3), the point used is
        // (10.5, 64.5, -2.5).
        return this.access.m_39299_((level, blockPos) -> {
            return pPlayer.m_20275_(blockPos.m_123341_() + 0.5D, blockPos.m_123342_() + 0.5D, blockPos.m_123343_() + 0.5D) <= 64D;
        }, true);
    }

    @Override
    public @NotNull MenuType<?> m_6772_() {
        return delegate.m_6772_();
    }

    @Override
    public boolean m_207775_(int pSlotIndex) {
        return delegate.m_207775_(pSlotIndex);
    }

    @Override
    public void m_38893_(@NotNull ContainerListener pListener) {
        delegate.m_38893_(pListener);
    }

    @Override
    public void m_150416_(@NotNull ContainerSynchronizer pSynchronizer) {
        // Only the delegate receives the synchronizer. This call does not change this object's own
        // synchronizer field, which keeps the value copied at construction.
        delegate.m_150416_(pSynchronizer);
    }

    @Override
    public void m_150429_() {
        delegate.m_150429_();
    }

    @Override
    public void m_38943_(@NotNull ContainerListener pListener) {
        delegate.m_38943_(pListener);
    }

    @Override
    public @NotNull NonNullList<ItemStack> m_38927_() {
        return delegate.m_38927_();
    }

    @Override
    public void m_38946_() {
        delegate.m_38946_();
    }

    @Override
    public void m_182423_() {
        delegate.m_182423_();
    }

    @Override
    public void m_150404_(int pSlotId, @NotNull ItemStack pStack) {
        delegate.m_150404_(pSlotId, pStack);
    }

    @Override
    public void m_182414_(int pDataId, @NotNull ItemStack pValue) {
        delegate.m_182414_(pDataId, pValue);
    }

    @Override
    public void m_150422_(@NotNull ItemStack pCarried) {
        // Sets the carried stack on the delegate. This object's own carried field, copied at
        // construction, is not updated by this call.
        delegate.m_150422_(pCarried);
    }

    @Override
    public boolean m_6366_(@NotNull Player pPlayer, int pId) {
        return delegate.m_6366_(pPlayer, pId);
    }

    @Override
    public @NotNull Slot m_38853_(int pSlotId) {
        return delegate.m_38853_(pSlotId);
    }

    @Override
    public void m_150399_(int pSlotId, int pButton, @NotNull ClickType pClickType, @NotNull Player pPlayer) {
        delegate.m_150399_(pSlotId, pButton, pClickType, pPlayer);
    }

    @Override
    public boolean m_5882_(@NotNull ItemStack pStack, @NotNull Slot pSlot) {
        return delegate.m_5882_(pStack, pSlot);
    }

    @Override
    public void m_6877_(@NotNull Player pPlayer) {
        delegate.m_6877_(pPlayer);
    }

    @Override
    public void m_6199_(@NotNull Container pContainer) {
        delegate.m_6199_(pContainer);
    }

    @Override
    public void m_182406_(int pDataId, int pValue, @NotNull ItemStack pStack) {
        delegate.m_182406_(pDataId, pValue, pStack);
    }

    @Override
    public void m_182410_(int pStateId, @NotNull List<ItemStack> pItems, @NotNull ItemStack pCarried) {
        delegate.m_182410_(pStateId, pItems, pCarried);
    }

    @Override
    public void m_7511_(int pId, int pData) {
        delegate.m_7511_(pId, pData);
    }

    @Override
    public boolean m_5622_(@NotNull Slot pSlot) {
        return delegate.m_5622_(pSlot);
    }

    @Override
    public void m_142503_(@NotNull ItemStack pStack) {
        delegate.m_142503_(pStack);
    }

    @Override
    public @NotNull ItemStack m_142621_() {
        return delegate.m_142621_();
    }

    @Override
    public void m_150443_() {
        delegate.m_150443_();
    }

    @Override
    public void m_150444_() {
        delegate.m_150444_();
    }

    @Override
    public void m_150414_(@NotNull AbstractContainerMenu pMenu) {
        delegate.m_150414_(pMenu);
    }

    @Override
    public @NotNull OptionalInt m_182417_(@NotNull Container pContainer, int pSlotIndex) {
        return delegate.m_182417_(pContainer, pSlotIndex);
    }

    @Override
    public int m_182424_() {
        return delegate.m_182424_();
    }

    @Override
    public int m_182425_() {
        return delegate.m_182425_();
    }
}
