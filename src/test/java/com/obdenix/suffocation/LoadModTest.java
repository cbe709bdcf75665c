/*
 * Checks that one run of LoadSuffocation.load leaves the block, item and block entity type under
 * the suffocation namespace, and a channel that can encode all three packet types. It also checks
 * the four key mappings in order, the block entity renderer, the geometry loader, and one Cold
 * Sweat temperature entry for the multi block. Finally, it registers a menu type after loading and
 * posts client setup again, to show that setup wraps the menu factories present at that moment.
 */
package com.obdenix.suffocation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.momosoftworks.coldsweat.api.registry.BlockTempRegistry;
import com.obdenix.suffocation.client.KeyBindings;
import com.obdenix.suffocation.client.renderer.MultiBlockModelLoader;
import com.obdenix.suffocation.components.BlockEntityInit;
import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.components.MultiBlock;
import com.obdenix.suffocation.components.MultiBlockItem;
import com.obdenix.suffocation.network.PacketCycleBlock;
import com.obdenix.suffocation.network.PacketKeyPressed;
import com.obdenix.suffocation.network.PacketReverseBlock;

import example.LoadSuffocation;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Job 1: Forge loads the mod. */
class LoadModTest {
    @Test
    void loadingRegistersBlockItemEntityTypeChannelAndClientParts() throws ReflectiveOperationException {
        LoadSuffocation.Loaded loaded = LoadSuffocation.load();

        MultiBlock block = assertInstanceOf(MultiBlock.class,
                ForgeRegistries.BLOCKS.getValue(new ResourceLocation("suffocation", "multi_block")));
        MultiBlockItem item = assertInstanceOf(MultiBlockItem.class,
                ForgeRegistries.ITEMS.getValue(new ResourceLocation("suffocation", "multi_block")));
        // The item must refer to the very block instance that was registered.
        assertSame(block, item.m_40614_());
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("suffocation", "multi_block_entity")));

        for (Object message : List.of(new PacketKeyPressed(true, false, true, false), new PacketCycleBlock(BlockPos.f_121853_),
                new PacketReverseBlock(BlockPos.f_121853_))) {
            // A non-null encoding for each message shows that the channel knows its type.
            assertNotNull(Suffocation.NETWORK.encode(message));
        }

        // The order follows the register calls in onRegisterKeys.
        assertEquals(List.of(KeyBindings.CYCLE_BLOCK_KEY, KeyBindings.REVERSE_BLOCK_KEY, KeyBindings.EXTEND_BLOCK_KEY,
                KeyBindings.ACTIVE_BLOCK_KEY), loaded.keys().mappings);
        assertNotNull(loaded.renderers().blockEntityRenderers.get(BlockEntityInit.MULTI_BLOCK_ENTITY.get()));
        assertInstanceOf(MultiBlockModelLoader.class, loaded.geometryLoaders().loaders.get("multi_block"));
        assertEquals(1, BlockTempRegistry.BLOCK_TEMPS.get(BlockInit.MULTI_BLOCK.get()).size());

        // Client setup wraps the factories of the menu types registered by then.
        MenuType<?> menu = new MenuType<>((id, inventory) -> null, null);
        // Registered after load, so only the client setup posted below can wrap it.
        ForgeRegistries.MENU_TYPES.register(new ResourceLocation("test", "load_menu"), menu);
        loaded.modBus().post(new FMLClientSetupEvent());
        // Takes the first declared field of MenuType as the factory, so this check depends on
        // MenuType's field order.
        Field factory = MenuType.class.getDeclaredFields()[0];
        factory.setAccessible(true);
        // A proxy class in place of the lambda shows that the factory was replaced at client
        // setup.
        assertTrue(Proxy.isProxyClass(factory.get(menu).getClass()));
    }
}
