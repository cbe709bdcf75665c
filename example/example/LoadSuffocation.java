/*
 * Drives the mod through the loading sequence a Forge client would. It builds a mod event bus,
 * hands it to a loading context, marks the mod and cold_sweat as loaded, and then constructs
 * Suffocation so its constructor can attach listeners to that bus. load then posts the registry
 * events, common setup, the three client registration events and client setup on the mod bus, and
 * finally a BlockTempRegisterEvent on the global bus. The result is cached, so later calls such as
 * those from tests reuse the same bus and event objects; main calls load and prints what landed
 * under the mod's namespace.
 */
package example;

import com.obdenix.suffocation.Suffocation;

import java.util.ArrayList;
import java.util.List;

import com.momosoftworks.coldsweat.api.event.core.registry.BlockTempRegisterEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Plays Forge's part on the stand-in host: constructs the mod with a mod bus, fires the registry
 * and setup events, and prints what the mod registered.
 */
public final class LoadSuffocation {
    /** What the client registration events collected. */
    public record Loaded(IEventBus modBus, RegisterKeyMappingsEvent keys, EntityRenderersEvent.RegisterRenderers renderers,
            ModelEvent.RegisterGeometryLoaders geometryLoaders) {
    }

    /**
     * Cached result of the first load. Because load is synchronized, the constructor and every
     * event are run only once per JVM.
     */
    private static Loaded loaded;

    /** Loads the mod once, as Forge does on a client that also runs Cold Sweat. */
    public static synchronized Loaded load() {
        if (loaded != null) return loaded;
        IEventBus modBus = BusBuilder.builder().build();
        new FMLJavaModLoadingContext(modBus);
        // Both IDs must be in the mod list before the constructor runs, because the constructor
        // checks isLoaded("cold_sweat") to decide whether to register the compat hooks.
        ModList.get().add(Suffocation.MODID);
        ModList.get().add("cold_sweat");
        new Suffocation();

        // Blocks are posted before items and block entity types, since their suppliers fetch the
        // block. MENU_TYPES is posted before client setup, which wraps the menu types present by
        // then.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent());
        // The three client events are created before they are posted and are kept in the record,
        // so callers can inspect exactly the instances the listeners filled.
        loaded = new Loaded(modBus, new RegisterKeyMappingsEvent(), new EntityRenderersEvent.RegisterRenderers(),
                new ModelEvent.RegisterGeometryLoaders());
        modBus.post(loaded.keys());
        modBus.post(loaded.renderers());
        modBus.post(loaded.geometryLoaders());
        modBus.post(new FMLClientSetupEvent());
        // Posted last and on the global bus rather than the mod bus. The load test expects exactly
        // one block temperature entry for the multi block once this has run.
        MinecraftForge.EVENT_BUS.post(new BlockTempRegisterEvent());
        return loaded;
    }

    public static void main(String[] args) {
        Loaded mod = load();
        System.out.println("blocks: " + keys(ForgeRegistries.BLOCKS));
        System.out.println("items: " + keys(ForgeRegistries.ITEMS));
        System.out.println("block entity types: " + keys(ForgeRegistries.BLOCK_ENTITY_TYPES));
        System.out.println("key mappings: " + mod.keys().mappings.stream().map(key -> key.m_90863_().getString()).toList());
        System.out.println("block entity renderers: " + mod.renderers().blockEntityRenderers.size());
        System.out.println("geometry loaders: " + mod.geometryLoaders().loaders.keySet());
    }

    /**
     * Collects registry keys in the mod's namespace, such as "suffocation:multi_block", and skips
     * others such as "test:plain". The list keeps the registry's iteration order.
     */
    private static <T> List<String> keys(IForgeRegistry<T> registry) {
        List<String> keys = new ArrayList<>();
        for (T value : registry) {
            String key = registry.getKey(value).toString();
            if (key.startsWith(Suffocation.MODID + ":")) keys.add(key);
        }
        return keys;
    }
}
