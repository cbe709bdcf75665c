/*
 * Gives Cold Sweat a temperature rule for the multi block: register() subscribes
 * onBlockTempRegister to the Forge event bus, and when Cold Sweat fires its registration event a
 * BlockTemp for MULTI_BLOCK is added. That BlockTemp finds the MultiBlockEntity at the queried
 * position and adds up what Cold Sweat's own registered rules report for each contained state,
 * evaluated against that slot's delegate level.
 */
package com.obdenix.suffocation.compat;

import com.obdenix.suffocation.components.BlockInit;
import com.obdenix.suffocation.core.MultiBlockEntity;
import com.momosoftworks.coldsweat.api.event.core.registry.BlockTempRegisterEvent;
import com.momosoftworks.coldsweat.api.registry.BlockTempRegistry;
import com.momosoftworks.coldsweat.api.temperature.block_temp.BlockTemp;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.Nullable;

public class ColdSweatCompat {

    /**
     * Must run before Cold Sweat posts BlockTempRegisterEvent, or the multi block never receives a
     * rule.
     */
    public static void register() {
        MinecraftForge.EVENT_BUS.addListener(ColdSweatCompat::onBlockTempRegister);
    }

    private static void onBlockTempRegister(BlockTempRegisterEvent event) {
        event.register(new BlockTemp(BlockInit.MULTI_BLOCK.get()) {
            // Sums the temperatures of all blocks held inside the multi block
            @Override
            public double getTemperature(Level level, @Nullable LivingEntity livingEntity, BlockState blockState, BlockPos pos, double v) {
                if (level.m_7702_(pos) instanceof MultiBlockEntity mbe) {
                    List<BlockState> list = mbe.getContainedBlocksStates();

                    if (list.isEmpty()) return 0;

                    double result = 0;

                    for (int i = 0; i < list.size(); i++) {
                        BlockState state;
                        Level delegateLevel;

                        // If the state list and the delegate levels disagree in length, the whole
                        // sum is dropped and 0 returned instead of a partial total.
                        try {
                            state = list.get(i);
                            delegateLevel = mbe.getDelegateLevel(i);
                        } catch (IndexOutOfBoundsException e) {
                            return 0;
                        }

                        // Each contained state is looked up at the multi block's own position, so
                        // two held blocks rated 2.0 and -0.5 give 1.5, and a state with no rule
                        // adds 0.
                        Optional<BlockTemp> blockTemp = BlockTempRegistry.getFirstBlockTempFor(state, delegateLevel, pos);
                        double val = blockTemp.isPresent() ? blockTemp.get().getTemperature(delegateLevel, livingEntity, state, pos, v) : 0;

                        if (val != 0) result += val;
                    }

                    return result;
                }

                return 0;
            }
        });
    }
}
