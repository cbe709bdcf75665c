/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level;

import java.util.function.BiFunction;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.extensions.IForgeBlockGetter;

public interface BlockGetter extends LevelHeightAccessor, IForgeBlockGetter {
    default BlockState m_8055_(BlockPos pos) { return null; }

    default BlockEntity m_7702_(BlockPos pos) { return null; }

    default FluidState m_6425_(BlockPos pos) { return null; }

    static <T, C> T m_151361_(Vec3 from, Vec3 to, C context, BiFunction<C, BlockPos, T> visitor, Function<C, T> onMiss) { return null; }
}
