/*
 * Checks the mod's Jade integration: the plugin's block tooltip for a multi block, the server data
 * behind it, and the block accessor mixin that points Jade at one content. Before all tests the
 * annotated plugin is built and registers with Jade's shared common and client registrations.
 * serverData runs every block NBT provider on a ServerLevel. tooltip then feeds that tag to every
 * block provider against a ClientLevel holding its own multi block, and reduces each line to a
 * string. AppliedAccessor stands in for the mixed-in accessor, running each named handler
 * reflectively around the level's plain lookup.
 */
package com.obdenix.suffocation.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.client.SuffocationJadePlugin;
import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.obdenix.suffocation.mixin.JadeBlockAccessorMixin;
import com.obdenix.suffocation.network.ServerKeyTracker;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.ui.Element;
import snownee.jade.impl.BlockAccessorImpl;
import snownee.jade.impl.Tooltip;
import snownee.jade.impl.WailaClientRegistration;
import snownee.jade.impl.WailaCommonRegistration;

/** Jobs 16 and 17: Jade's tooltip and its block accessor. */
class JadeTest {
    static final BlockPos POS = BlockPos.f_121853_;
    /**
     * Compared verbatim, so the trailing space after Extend is part of the expected line.
     */
    static final List<String> HINTS = List.of("Hold [Ctrl] + Click to Pop/Add", "Hold [Ctrl + Shift] + Click to Pop/Use Active",
            "Press [C] to Cycle | [R] to Reverse | [G] to Extend ");

    /** Jade loads each class carrying @WailaPlugin and lets it register. */
    @BeforeAll
    static void jadeLoadsPlugins() throws Exception {
        // Referencing TestHost first runs its static setup before the plugin registers; the result
        // is discarded.
        TestHost.PLAIN.m_49966_();
        Class<?> candidate = SuffocationJadePlugin.class;
        assertTrue(candidate.isAnnotationPresent(WailaPlugin.class));
        // Built through its no-argument constructor, as a plugin loader would.
        IWailaPlugin plugin = (IWailaPlugin) candidate.getDeclaredConstructor().newInstance();
        plugin.register(WailaCommonRegistration.INSTANCE);
        plugin.registerClient(WailaClientRegistration.INSTANCE);
    }

    static BlockAccessorImpl accessor(Level level, CompoundTag data, boolean details) {
        // A hit on the top face at the centre of POS, with no player; details selects the extended
        // tooltip.
        return new BlockAccessorImpl(level.m_8055_(POS), level.m_7702_(POS), level, null, data,
                new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, POS, false), true, details);
    }

    static CompoundTag serverData(Level server) {
        CompoundTag data = new CompoundTag();
        BlockAccessorImpl accessor = accessor(server, data, false);
        // Every NBT provider for the block entity writes into the same tag; with none registered
        // for it, the tag stays empty.
        WailaCommonRegistration.INSTANCE.getBlockNBTProviders(accessor.getBlockEntity()).forEach(p -> p.appendServerData(data, accessor));
        return data;
    }

    /** Each line as its elements joined by "|", an item shown as "#" and its id. */
    static List<String> tooltip(Level client, CompoundTag data, boolean details) {
        Tooltip tooltip = new Tooltip();
        BlockAccessorImpl accessor = accessor(client, data, details);
        WailaClientRegistration.INSTANCE.getBlockProviders(accessor.getBlock()).forEach(p -> p.appendTooltip(tooltip, accessor, null));
        // A text element becomes its string; any other is taken as an item and shown as # plus its
        // registry id.
        return tooltip.lines.stream().map(line -> line.stream().map(e -> (Element) e)
                .map(e -> e.text != null ? e.text.getString() : "#" + ForgeRegistries.ITEMS.getKey(e.item.m_41720_()))
                .collect(Collectors.joining("|"))).toList();
    }

    static ClientLevel clientMultiBlock() {
        ClientLevel client = new ClientLevel();
        // The client holds only PLAIN, so the three contents in a tooltip can only have come from
        // the server data.
        TestHost.stack(client, POS, TestHost.PLAIN.m_49966_());
        return client;
    }

    @Test
    void jadeTooltipListsContentsFromServerData() {
        ServerLevel server = new ServerLevel();
        // Cycling once moves the active index from 0 to TOGGLE at 1, which both ActiveIndex and
        // the master render line then show.
        TestHost.stack(server, POS, TestHost.PLAIN.m_49966_(), TestHost.TOGGLE.m_49966_(), TestHost.BOX.m_49966_()).cycleActiveIndex();
        CompoundTag data = serverData(server);
        assertEquals(1, data.m_128451_("ActiveIndex"));
        // Tag type 8 is the NBT string type; the third name belongs to BOX.
        assertEquals("block.test.box", data.m_128437_("InnerNames", 8).m_128778_(2));

        // Without details the tooltip has the header, the content row, the master render line and
        // the hints, but no contained list.
        assertEquals(List.of("─ Suffocation MultiBlock Contents ─", "#test:plain|#test:toggle|#test:box", "Master Render: (1): |#test:toggle",
                HINTS.get(0), HINTS.get(1), HINTS.get(2)), tooltip(clientMultiBlock(), data, false));
    }

    @Test
    void tooltipFlagsDetailsAndMissingData() {
        ServerLevel server = new ServerLevel();
        MultiBlockEntity entity = TestHost.stack(server, POS, TestHost.PLAIN.m_49966_(), TestHost.TOGGLE.m_49966_());
        entity.setPhantom(true);
        CompoundTag data = serverData(server);
        ClientLevel client = clientMultiBlock();
        // Not cycled here, so index 0 and PLAIN appear and the star sits on PLAIN. Phantom adds
        // the row suffix, the Disabled prefix and the reason line at index 6.
        assertEquals(List.of("─ Suffocation MultiBlock Contents ─", "#test:plain|#test:toggle| [PHANTOM MODE]", "Disabled Master Render: (0): |#test:plain",
                "Contained Blocks:", "★ block.test.plain", "  block.test.toggle", "Master Render Disabled: Phantom Mode Detected",
                HINTS.get(0), HINTS.get(1), HINTS.get(2)), tooltip(client, data, true));
        // Both flags: only the entity-model reason.
        data.m_128379_("ContainsEntityModel", true);
        assertEquals("Master Render Disabled: Entity Model Detected", tooltip(client, data, true).get(6));

        // Not a multi block on the client, no data yet, and no data from a block entity of another kind.
        ClientLevel plain = new ClientLevel();
        plain.m_7731_(POS, TestHost.PLAIN.m_49966_(), 3);
        assertEquals(List.of(), tooltip(plain, data, true));
        // An empty tag gives no lines even though the client holds a multi block.
        assertEquals(List.of(), tooltip(client, new CompoundTag(), true));
        ServerLevel box = new ServerLevel();
        box.m_7731_(POS, TestHost.BOX.m_49966_(), 3);
        assertTrue(serverData(box).m_128456_());
    }

    /** JadeBlockAccessorMixin as the Mixin framework applies it to Jade's BlockAccessorImpl. */
    static class AppliedAccessor extends JadeBlockAccessorMixin {
        AppliedAccessor(Level level, Player player) {
            // The supplier always yields the top-centre hit on POS, which getPosition reads back.
            super(level, player, new CompoundTag(), () -> new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, POS, false), true, false);
        }

        @SuppressWarnings("unchecked")
        <T> T inject(String handler, T original) {
            // Cancellable, so a handler may set a return value. Without a cancel, the plain lookup
            // passed in as original stands, as with a cancellable injection.
            CallbackInfoReturnable<T> cir = new CallbackInfoReturnable<>(handler, true);
            try {
                Method method = JadeBlockAccessorMixin.class.getDeclaredMethod(handler, CallbackInfoReturnable.class);
                method.setAccessible(true);
                method.invoke(this, cir);
            } catch (ReflectiveOperationException e) {
                // A reflection failure fails the test as an AssertionError.
                throw new AssertionError(e);
            }
            return cir.isCancelled() ? cir.getReturnValue() : original;
        }

        @Override
        public BlockState getBlockState() {
            // Each override passes the level's own lookup at POS as the original, which the named
            // handler may replace.
            return inject("suffocation$overrideJadeState", getLevel().m_8055_(POS));
        }

        @Override
        public BlockEntity getBlockEntity() {
            return inject("suffocation$overrideJadeBE", getLevel().m_7702_(POS));
        }

        @Override
        public Block getBlock() {
            return inject("suffocation$overrideJadeBlock", getLevel().m_8055_(POS).m_60734_());
        }

        @Override
        public BlockPos getPosition() {
            return getHitResult().m_82425_();
        }
    }

    @Test
    void jadeAccessorShowsTargetedContent() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = TestHost.playerAboveOrigin(level);
        MultiBlockEntity entity = TestHost.stack(level, POS, TestHost.PLAIN.m_49966_(), TestHost.BOX.m_49966_());
        AppliedAccessor accessor = new AppliedAccessor(level, player);
        // With no key held the handler answers BOX, the second content, and BOX's own block entity
        // from the stack's contained list.
        assertSame(TestHost.BOX.m_49966_(), accessor.getBlockState());
        assertSame(entity.getContainedBlocksEntity().get(1), accessor.getBlockEntity());
        assertSame(TestHost.BOX, accessor.getBlock());
    }

    @Test
    void accessorActiveKeyOrNoTarget() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = TestHost.playerAboveOrigin(level);
        MultiBlockEntity entity = TestHost.stack(level, POS, TestHost.PLAIN.m_49966_(), TestHost.BOX.m_49966_());
        AppliedAccessor accessor = new AppliedAccessor(level, player);
        // The active key shows the active (bottom) content; it has no block entity, so the accessor's own stands.
        ServerKeyTracker.updatePlayerKeyState(player.m_20148_(), false, false, false, true);
        try {
            assertSame(TestHost.PLAIN.m_49966_(), accessor.getBlockState());
            assertSame(TestHost.PLAIN, accessor.getBlock());
            assertSame(entity, accessor.getBlockEntity());
        } finally {
            // The tracker is static, so the player's entry is removed in finally to keep its key
            // state from reaching other tests.
            ServerKeyTracker.removePlayer(player.m_20148_());
        }
        // Looking away: nothing targeted, the accessor's own lookup stands.
        player.m_146926_(-90);
        assertSame(BlockInit.MULTI_BLOCK.get(), accessor.getBlock());
        assertSame(entity, accessor.getBlockEntity());
    }
}
