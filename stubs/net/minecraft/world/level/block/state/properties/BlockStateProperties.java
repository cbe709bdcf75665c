/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** WATERLOGGED */
    public static final BooleanProperty f_61362_ = new BooleanProperty("waterlogged");
    /** HORIZONTAL_FACING */
    public static final EnumProperty<Direction> f_61374_ = new EnumProperty<>("facing",
            List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));
    /** BED_PART */
    public static final EnumProperty<BedPart> f_61391_ = new EnumProperty<>("part", List.of(BedPart.values()));
    /** DOUBLE_BLOCK_HALF */
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = new EnumProperty<>("half", List.of(DoubleBlockHalf.values()));
}
