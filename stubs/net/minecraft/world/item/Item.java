/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public Item(Properties properties) {
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** getName: the registry key as a translation key */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(String.valueOf(ForgeRegistries.ITEMS.getKey(this)));
    }

    /** Forge's client extensions hook. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public static class Properties {
    }
}
