// Stand-in for Create's BoilerHeater: the heat a block gives a boiler above it, looked up by block.
package com.simibubi.create.api.boiler;

import com.simibubi.create.api.registry.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

@FunctionalInterface
public interface BoilerHeater {
	SimpleRegistry<Block, BoilerHeater> REGISTRY = new SimpleRegistry<>();

	float getHeat(Level level, BlockPos pos, BlockState state);

	/** The registered heater's heat, or -1 when the block has none. */
	static float findHeat(Level level, BlockPos pos, BlockState state) {
		BoilerHeater heater = REGISTRY.get(state.getBlock());
		return heater == null ? -1 : heater.getHeat(level, pos, state);
	}
}
