/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Places next to the clicked block, on the side clicked. */
public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(player.m_9236_(), player, hand, stack, hit);
    }

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    /** getClickedPos: the clicked block's neighbour on the clicked face */
    @Override
    public BlockPos m_8083_() {
        return super.m_8083_().m_121945_(m_43719_());
    }

    /** canPlace: the target position holds air or a block that can be replaced */
    public boolean m_7058_() {
        BlockState state = m_43725_().m_8055_(m_8083_());
        return state.m_60795_() || state.m_60734_().m_6864_(state, this);
    }
}
