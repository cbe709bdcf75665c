/*
 * Stand-in for the host (Minecraft 1.20.1), not its real code: only what the Suffocation mod calls,
 * overrides or reads. See README.md.
 */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod reads, registered under minecraft ids when this class loads. */
public class Blocks {
    /** AIR: the state for which m_60795_ holds. */
    public static final Block f_50016_ = register("air", shapeless(Fluids.f_76191_));
    /** WATER */
    public static final Block f_49990_ = register("water", shapeless(Fluids.f_76193_));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("oak_planks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 3.0F)));
    /** FIRE */
    public static final Block f_50083_ = register("fire", shapeless(Fluids.f_76191_));
    /** REDSTONE_WIRE */
    public static final Block f_50088_ = register("redstone_wire", new RedStoneWireBlock(BlockBehaviour.Properties.m_284310_()));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }

    /** A block without shape whose states hold the given fluid. */
    private static Block shapeless(Fluid fluid) {
        return new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }

            @Override
            public FluidState m_5888_(BlockState state) { return fluid.m_76145_(); }
        };
    }
}
