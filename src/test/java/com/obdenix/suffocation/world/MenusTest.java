/*
 * Covers how a stack opens the menu of one of its contents. On the server, the stack's
 * MenuProvider takes its name and menu from the content the player targets, or from the bottom
 * content when no player is near, and gives no provider when that content has none. The menu is
 * built while the player's level is that content's proxy, and the player's level is restored
 * afterwards, even when building throws. On the client, DynamicMenuFactoryWrapper.initClient wraps
 * the menu factory so that a menu opened at a stacked position is built in the targeted proxy.
 * While clientActiveBlockDown is set, the proxy at index 0 is used instead. MenuProviderProxy
 * rebinds a menu's level access to the proxy.
 */
package com.obdenix.suffocation.world;

import static com.obdenix.suffocation.TestHost.PLAIN;
import static com.obdenix.suffocation.world.WorldHost.CABINET;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obdenix.suffocation.TestHost;
import com.obdenix.suffocation.core.CommonKeyTracker;
import com.obdenix.suffocation.core.DynamicMenuFactoryWrapper;
import com.obdenix.suffocation.core.MenuProviderProxy;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.obdenix.suffocation.core.MultiBlockLevelProxy;
import com.obdenix.suffocation.world.WorldHost.Seen;

import io.netty.buffer.Unpooled;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Job 15: the menus of contained blocks. */
class MenusTest {
    private static final BlockPos ORIGIN = BlockPos.f_121853_;
    /** A menu type whose opening data starts with a position, as a client receives it. */
    private static final MenuType<Seen> CABINET_MENU = new MenuType<>(
            (IContainerFactory<Seen>) (id, inv, data) -> new Seen(inv.f_35978_.m_9236_(), null, data.m_130135_()), null);

    static {
        ForgeRegistries.MENU_TYPES.register(new ResourceLocation("test", "world_cabinet"), CABINET_MENU);
    }

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own client
     * level and player.
     */
    private final ClientLevel client = new ClientLevel();
    private final LocalPlayer clientPlayer = new LocalPlayer(client);

    private MultiBlockEntity clientStack() {
        // Puts the player at (0.5, 1, 0.5) with pitch 90 and adds them to the level before the
        // stack is built, so they are over the stack when menus are opened.
        clientPlayer.m_6034_(0.5, 1, 0.5);
        clientPlayer.m_146926_(90);
        client.m_7967_(clientPlayer);
        return TestHost.stack(client, ORIGIN, PLAIN.m_49966_(), CABINET.m_49966_());
    }

    @Test
    void theTargetsMenuIsBuiltWithThePlayerInItsProxyLevel() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = TestHost.playerAboveOrigin(level);
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, PLAIN.m_49966_(), CABINET.m_49966_());
        MenuProvider provider = level.m_8055_(ORIGIN).m_60750_(level, ORIGIN);
        assertEquals("Cabinet", provider.m_5446_().getString());
        Seen menu = (Seen) provider.m_7208_(1, player.m_150109_(), player);
        // Both the level the player had while the menu was built and the menu's level access are
        // the proxy of slot 1, the cabinet.
        assertSame(stack.getDelegateLevel(1), menu.playerLevel);
        assertSame(stack.getDelegateLevel(1), menu.accessLevel());
        assertSame(level, player.m_9236_());
        // The cabinet refuses a negative id. The next check shows that the player's level is
        // restored even when building throws.
        assertThrows(IllegalStateException.class, () -> provider.m_7208_(-1, player.m_150109_(), player));
        assertSame(level, player.m_9236_());
    }

    @Test
    void theMenuIsTheBottomContentsWithNoPlayerNearAndNoneWhenTheTargetHasNone() {
        ServerLevel level = new ServerLevel();
        ServerPlayer away = new ServerPlayer(level);
        MultiBlockEntity stack = TestHost.stack(level, ORIGIN, CABINET.m_49966_(), PLAIN.m_49966_());
        // With no player near, the bottom content is used, which here is the cabinet at slot 0.
        Seen menu = (Seen) level.m_8055_(ORIGIN).m_60750_(level, ORIGIN).m_7208_(1, away.m_150109_(), away);
        assertSame(stack.getDelegateLevel(0), menu.playerLevel);

        TestHost.playerAboveOrigin(level);
        // Once a player is above the origin, the target is PLAIN at slot 1, which has no menu, so
        // no provider is returned.
        assertNull(level.m_8055_(ORIGIN).m_60750_(level, ORIGIN));
    }

    @Test
    void theClientsWrappedFactoryBuildsAtAStackedPositionInTheTargetsOrActiveProxy() {
        MultiBlockEntity stack = clientStack();
        // Must run before create so that CABINET_MENU's factory is already wrapped.
        DynamicMenuFactoryWrapper.initClient();
        Seen menu = CABINET_MENU.create(1, clientPlayer.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(ORIGIN));
        assertSame(stack.getClientDelegate(1), menu.playerLevel);
        // The position read from the buffer reaches the menu unchanged.
        assertEquals(ORIGIN, menu.pos);
        assertSame(client, clientPlayer.m_9236_());

        CommonKeyTracker.clientActiveBlockDown = true;
        try {
            menu = CABINET_MENU.create(1, clientPlayer.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(ORIGIN));
        } finally {
            // Resets the static flag in finally so that it cannot leak into other tests when
            // create throws.
            CommonKeyTracker.clientActiveBlockDown = false;
        }
        assertSame(stack.getClientDelegate(0), menu.playerLevel);

        BlockPos beside = ORIGIN.m_7494_();
        menu = CABINET_MENU.create(2, clientPlayer.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(beside));
        // The position given here holds no stack, so the wrapper leaves the plain client level in
        // place.
        assertSame(client, menu.playerLevel);
        assertEquals(beside, menu.pos);
    }

    @Test
    void theProviderProxyRebindsTheMenusLevelAccessToTheProxy() {
        MultiBlockLevelProxy view = (MultiBlockLevelProxy) clientStack().getClientDelegate(1);
        MenuProvider plain = CABINET.m_49966_().m_60750_(client, ORIGIN);
        // The wrapped provider was made against the client level, yet the menu's access ends up
        // bound to the proxy.
        Seen menu = (Seen) new MenuProviderProxy(plain, view, ORIGIN).m_7208_(1, clientPlayer.m_150109_(), clientPlayer);
        assertSame(view, menu.accessLevel());
    }
}
