/*
 * Shows what a multiblock holds in the Jade tooltip. On the server side, appendServerData reads
 * the block entity at the targeted position and packs several things into a CompoundTag: the
 * active index, two flags, and an item tag and display name for each contained block state. On the
 * client side, appendTooltip reads that tag back through accessor.getServerData() and builds a row
 * of item icons, a title line with the active block, an optional detailed list and key hints. One
 * shared provider instance serves both sides, linked by the UID and by the tag keys that one side
 * writes and the other reads.
 */
package com.obdenix.suffocation.client;

import com.obdenix.suffocation.core.MultiBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElementHelper;

/**
 * Jade integration for Suffocation MultiBlocks.
 * Implements the IWailaPlugin to hook into Jade's tooltip system.
 */
@WailaPlugin
public class SuffocationJadePlugin implements IWailaPlugin {

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Registered against every Block, so this component runs for any looked-at block and must
        // filter to multiblocks on its own.
        registration.registerBlockComponent(MultiBlockJadeProvider.INSTANCE, Block.class);
    }

    @Override
    public void register(IWailaCommonRegistration registration) {
        // Registered for every BlockEntity. Only a MultiBlockEntity gets any data written, so
        // other blocks reach the client without InnerItems.
        registration.registerBlockDataProvider(MultiBlockJadeProvider.INSTANCE, BlockEntity.class);
    }

    private static class MultiBlockJadeProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {

        public static final MultiBlockJadeProvider INSTANCE = new MultiBlockJadeProvider();
        /**
         * The same id identifies both the server data provider and the client component.
         */
        private static final ResourceLocation UID = new ResourceLocation("suffocation", "multiblock_info");

        @Override
        public ResourceLocation getUid() {
            return UID;
        }

        @Override
        public void appendServerData(CompoundTag data, BlockAccessor accessor) {
            // Looks up the live block entity from the level at the accessor's position.
            BlockEntity realBe = accessor.getLevel().m_7702_(accessor.getPosition());

            if (realBe instanceof MultiBlockEntity mbe) {
                data.m_128405_("ActiveIndex", mbe.getActiveIndex());
                data.m_128379_("ContainsEntityModel", mbe.containsEntityModel());
                data.m_128379_("IsPhantom", mbe.isPhantom());

                ListTag items = new ListTag();
                ListTag names = new ListTag();
                // InnerItems and InnerNames are filled in one loop, so index i in both lists is
                // the same contained block, in getContainedBlocksStates order. For example, states
                // [stone, glass] give items [stone item, glass item] and names ["Stone", "Glass"].
                for (BlockState state : mbe.getContainedBlocksStates()) {
                    // Only the block's item is kept, so block state properties are lost and two
                    // states of one block get identical icons.
                    ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
                    items.add(stack.m_41739_(new CompoundTag()));
                    names.add(StringTag.m_129297_(state.m_60734_().m_49954_().getString()));
                }
                data.m_128365_("InnerItems", items);
                data.m_128365_("InnerNames", names);
            }
        }

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            BlockEntity realBe = accessor.getLevel().m_7702_(accessor.getPosition());
            // The client repeats the type check against its own level, so no lines are added
            // unless a multiblock is present there too.
            if (!(realBe instanceof MultiBlockEntity mbe)) return;

            CompoundTag data = accessor.getServerData();
            // No InnerItems means the server wrote nothing for this position, so no lines are
            // added.
            if (!data.m_128441_("InnerItems")) return;

            int activeIndex = data.m_128451_("ActiveIndex");
            boolean containsEntityModel = data.m_128471_("ContainsEntityModel");
            boolean isPhantom = data.m_128471_("IsPhantom");
            // 10 and 8 are the NBT type ids for compound and string; getList returns an empty list
            // when the stored list holds another type.
            ListTag itemsTag = data.m_128437_("InnerItems", 10);
            ListTag namesTag = data.m_128437_("InnerNames", 8);

            IElementHelper helper = IElementHelper.get();

            List<ItemStack> stacks = new ArrayList<>();
            for (int i = 0; i < itemsTag.size(); i++) {
                stacks.add(ItemStack.m_41712_(itemsTag.m_128728_(i)));
            }

            // An empty multiblock adds no lines at all, not even the key hints below.
            if (stacks.isEmpty()) return;

            tooltip.add(helper.text(Component.m_237113_("─ Suffocation MultiBlock Contents ─")
                    .m_130940_(ChatFormatting.GOLD)));
            // The first icon starts a new line with add and the rest use append, so all icons
            // share one row.
            tooltip.add(helper.item(stacks.get(0)));

            for (int i = 1; i < stacks.size(); i++) {
                tooltip.append(helper.item(stacks.get(i)));
            }

            if (isPhantom) {
                tooltip.append(helper.text(Component.m_237113_(" [PHANTOM MODE]")
                        .m_130940_(ChatFormatting.LIGHT_PURPLE)));
            }

            // The prefix is empty only when both flags are false. For example,
            // containsEntityModel=false and isPhantom=true gives "Disabled Master Render: (2): "
            // for active index 2.
            MutableComponent disabledPrefix = (!containsEntityModel && !isPhantom) ? Component.m_237119_() : Component.m_237113_("Disabled ").m_130940_(ChatFormatting.RED);
            Component title = disabledPrefix.m_7220_(Component.m_237113_("Master Render: (" + activeIndex + "): ")
                    .m_130940_(ChatFormatting.GOLD));

            ItemStack activeStack = stacks.get(activeIndex);
            tooltip.add(helper.text(title));
            // The active block's icon is drawn at half size and shifted left and up so it sits
            // beside the title text.
            tooltip.append(helper.item(activeStack)
                    .size(new Vec2(0.5f, 0.5f))
                    .translate(new Vec2(-2, -7)));

            // The detailed list appears only while Jade reports details mode through showDetails.
            if (accessor.showDetails()) {
                tooltip.add(Component.m_237113_("Contained Blocks:")
                        .m_130944_(ChatFormatting.GRAY, ChatFormatting.UNDERLINE));

                for (int i = 0; i < namesTag.size(); i++) {
                    String prefix = "  ";
                    ChatFormatting color = ChatFormatting.DARK_GRAY;
                    // The active entry gets a star and gold text, while the others are indented by
                    // two spaces so the names line up.
                    if (i == activeIndex) {
                        prefix = "★ ";
                        color = ChatFormatting.GOLD;
                    }
                    tooltip.add(Component.m_237113_(prefix + namesTag.m_128778_(i)).m_130940_(color));
                }
                // The entity model reason takes precedence; when both flags are set, only it is
                // shown.
                if (containsEntityModel) {
                    tooltip.add(Component.m_237113_("Master Render Disabled: Entity Model Detected")
                            .m_130940_(ChatFormatting.RED));
                } else if (isPhantom) {
                    tooltip.add(Component.m_237113_("Master Render Disabled: Phantom Mode Detected")
                            .m_130940_(ChatFormatting.RED));
                }
            }
            tooltip.add(Component.m_237113_("Hold [Ctrl] + Click to Pop/Add")
                    .m_130940_(ChatFormatting.DARK_AQUA));
            tooltip.add(Component.m_237113_("Hold [Ctrl + Shift] + Click to Pop/Use Active")
                    .m_130940_(ChatFormatting.DARK_AQUA));
            // Key labels come from the current bindings' display names, upper-cased, so the hint
            // follows any rebinding.
            tooltip.add(Component.m_237113_("Press [" + KeyBindings.CYCLE_BLOCK_KEY.m_90863_().getString().toUpperCase()
                    + "] to Cycle | [" + KeyBindings.REVERSE_BLOCK_KEY.m_90863_().getString().toUpperCase()
                    + "] to Reverse | [" + KeyBindings.EXTEND_BLOCK_KEY.m_90863_().getString().toUpperCase()
                    + "] to Extend ")
                    .m_130940_(ChatFormatting.DARK_AQUA));
        }
    }
}
