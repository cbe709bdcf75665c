/*
 * Sets up the mod when its class is constructed. Deferred registers for blocks, items and block
 * entity types go onto the mod bus, three packet types are registered on a shared channel, and two
 * global-bus listeners handle right-clicks and logouts. On the client only, further mod-bus
 * listeners register key mappings, the block entity renderer and the geometry loader, and queue
 * menu wrapping at client setup. The right-click handler reads per-player key state from
 * ServerKeyTracker to choose between adding a held block item to a MultiBlockEntity at the clicked
 * position and popping an entry out to the player.
 */
package com.obdenix.suffocation;

import com.obdenix.kozhin_lib_k.class_library_k.Logger_k;
import com.obdenix.suffocation.client.KeyBindings;
import com.obdenix.suffocation.client.renderer.MultiBlockModelLoader;
import com.obdenix.suffocation.client.renderer.MultiBlockRenderer;
import com.obdenix.suffocation.compat.ColdSweatCompat;
import com.obdenix.suffocation.components.BlockEntityInit;
import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.components.ItemInit;
import com.obdenix.suffocation.components.MultiBlock;
import com.obdenix.suffocation.core.CommonKeyTracker;
import com.obdenix.suffocation.core.DynamicMenuFactoryWrapper;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.obdenix.suffocation.network.PacketCycleBlock;
import com.obdenix.suffocation.network.PacketKeyPressed;
import com.obdenix.suffocation.network.PacketReverseBlock;
import com.obdenix.suffocation.network.ServerKeyTracker;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Mod entry point: registers the block, item and block entity type, the network channel, the
 * server-side add/pop handling and, on the client, keys, renderers and the model loader.
 */
@Mod(Suffocation.MODID)
public class Suffocation {
    public static final String MODID = "suffocation";
    public static final Logger_k LOGGER = new Logger_k(MODID);

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both accept predicates compare against PROTOCOL_VERSION, so the two sides connect only when
     * each reports exactly "1". Changing the string makes peers that still use the old value
     * incompatible.
     */
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public Suffocation() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Items and block entity types fetch MULTI_BLOCK in their suppliers, so blocks go first.
        BlockInit.BLOCKS.register(modBus);
        ItemInit.ITEMS.register(modBus);
        BlockEntityInit.BLOCK_ENTITY_TYPES.register(modBus);

        // Discriminators are handed out as 0, 1 and 2 in call order, so both sides must register
        // the same packets in the same order. Reordering or inserting a packet shifts every later
        // ID.
        int id = 0;
        NETWORK.registerMessage(id++, PacketKeyPressed.class, PacketKeyPressed::encode, PacketKeyPressed::decode, PacketKeyPressed::handle);
        NETWORK.registerMessage(id++, PacketCycleBlock.class, PacketCycleBlock::encode, PacketCycleBlock::decode, PacketCycleBlock::handle);
        NETWORK.registerMessage(id++, PacketReverseBlock.class, PacketReverseBlock::encode, PacketReverseBlock::decode, PacketReverseBlock::handle);

        // These listeners are registered on every side. onRightClickBlock returns early by itself
        // when the level's f_46443_ flag is set.
        MinecraftForge.EVENT_BUS.addListener(Suffocation::onRightClickBlock);
        MinecraftForge.EVENT_BUS.addListener(Suffocation::onPlayerLoggedOut);

        // The Cold Sweat hooks are registered only when a mod with the ID cold_sweat is in the mod
        // list.
        if (ModList.get().isLoaded("cold_sweat")) {
            ColdSweatCompat.register();
        }

        // The nested supplier keeps the client-only listeners and classes such as KeyBindings from
        // being touched unless the dist is CLIENT.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            modBus.addListener(Suffocation::onRegisterKeys);
            modBus.addListener(Suffocation::onRegisterRenderers);
            modBus.addListener(Suffocation::onRegisterGeometryLoaders);
            modBus.addListener(Suffocation::onClientSetup);
            // The client tick listener goes on the global bus, where tick events are posted, not
            // on the mod bus.
            MinecraftForge.EVENT_BUS.addListener(KeyBindings::onClientTick);
        });
    }

    /**
     * The registration order here is the order the load test expects in the event's mappings list.
     */
    private static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(KeyBindings.CYCLE_BLOCK_KEY);
        event.register(KeyBindings.REVERSE_BLOCK_KEY);
        event.register(KeyBindings.EXTEND_BLOCK_KEY);
        event.register(KeyBindings.ACTIVE_BLOCK_KEY);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // MULTI_BLOCK_ENTITY.get() resolves the deferred entry, so the block entity type registry
        // must already be filled when this runs. The registry events posted earlier ensure that.
        event.registerBlockEntityRenderer(BlockEntityInit.MULTI_BLOCK_ENTITY.get(), MultiBlockRenderer::new);
    }

    private static void onRegisterGeometryLoaders(ModelEvent.RegisterGeometryLoaders event) {
        // The loader is registered under the key "multi_block", and the load test looks it up by
        // that key.
        event.register("multi_block", new MultiBlockModelLoader());
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        // Wraps the menu types registered by then, so it runs once all registries are filled.
        event.enqueueWork(DynamicMenuFactoryWrapper::initClient);
    }

    private static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Drops the player's tracked key state, keyed by the same m_20148_ UUID that
        // onRightClickBlock uses, so held keys do not carry into a later session.
        ServerKeyTracker.removePlayer(event.getEntity().m_20148_());
    }

    /**
     * With the add key held a block item goes into the stack at the clicked position; with the pop
     * key held an empty hand takes the top block (or the active one, with the active key) out.
     */
    private static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        // Returns without changing anything when the level's f_46443_ flag is set; every change
        // below happens only on the other side.
        if (level.f_46443_) return;
        UUID uuid = player.m_20148_();
        BlockPos pos = event.getPos();
        ItemStack stack = event.getItemStack();

        // Add path: the add key must be held according to ServerKeyTracker, and the held item must
        // be a BlockItem. The new state comes from the item's block through a BlockPlaceContext
        // built from the hand, the stack and the hit.
        if (ServerKeyTracker.isAddKeyDown(uuid) && stack.m_41720_() instanceof BlockItem blockItem) {
            BlockState newState = blockItem.m_40614_().m_5573_(new BlockPlaceContext(player, event.getHand(), stack, event.getHitVec()));
            // A null state leaves the event uncancelled, so normal handling proceeds.
            if (newState == null) return;
            // A plain clicked block is first turned into a multi block that keeps the old block as
            // an entry. A position that already holds a MultiBlockEntity skips straight to adding.
            // The method returns when oldState.m_60795_() holds.
            if (!(level.m_7702_(pos) instanceof MultiBlockEntity)) {
                BlockState oldState = level.m_8055_(pos);
                if (oldState.m_60795_()) return;
                BlockEntity oldEntity = level.m_7702_(pos);
                // The old block entity is taken out first, so the old block's removal finds
                // nothing to spill; it then goes into the stack as it is.
                if (oldEntity != null) level.m_46747_(pos);
                // WATERLOGGED is set from whether the fluid at the position is Fluids.f_76193_. It
                // is read before the block is replaced.
                boolean water = level.m_6425_(pos).m_76152_() == Fluids.f_76193_;
                level.m_7731_(pos, BlockInit.MULTI_BLOCK.get().m_49966_().m_61124_(MultiBlock.WATERLOGGED, water), 3);
                // created is the entity of the new multi block. The old block is added first, so
                // it sits below the new content at index 0.
                if (!(level.m_7702_(pos) instanceof MultiBlockEntity created)) return;
                created.addBlock(oldState, oldEntity);
            }
            // The item's BlockEntityTag is loaded into the new content's entity, as a placed block item's is.
            CompoundTag beTag = stack.m_41737_("BlockEntityTag");
            // An item without the tag, or a block that is not an EntityBlock, passes null as the
            // entity.
            BlockEntity newEntity = beTag != null && newState.m_60734_() instanceof EntityBlock eb ? eb.m_142194_(pos, newState) : null;
            if (newEntity != null) newEntity.m_142466_(beTag);
            ((MultiBlockEntity) level.m_7702_(pos)).addBlock(newState, newEntity);
            // One item is taken from the stack unless player.m_7500_() holds.
            if (!player.m_7500_()) stack.m_41774_(1);
            // Cancelling with SUCCESS stops the normal handling of this right-click.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        } else if (ServerKeyTracker.isPopKeyDown(uuid) && stack.m_41619_()
                && level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
            (CommonKeyTracker.isActiveBlockDown(player) ? mbe.popActiveBlock() : mbe.popBlock()).ifPresent(popped -> {
                // The popped entry becomes an item of its block. Its saved data goes under
                // BlockEntityTag, the same tag the add path reads, so popping and then adding
                // again restores the data. An empty tag is left off entirely.
                ItemStack item = new ItemStack(popped.state().m_60734_());
                CompoundTag tag = popped.beTag();
                if (tag != null && !tag.m_128456_()) item.m_41700_("BlockEntityTag", tag);
                // When m_36054_ returns false, the item is passed to m_36176_ instead.
                if (!player.m_150109_().m_36054_(item)) player.m_36176_(item, false);
            });
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
