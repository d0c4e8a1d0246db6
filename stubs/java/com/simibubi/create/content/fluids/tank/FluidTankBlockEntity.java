// Stand-in for Create's FluidTankBlockEntity: a tank of width x width x height blocks with its boiler.
package com.simibubi.create.content.fluids.tank;

import com.simibubi.create.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class FluidTankBlockEntity extends BlockEntity {
	public final BoilerData boiler = new BoilerData();
	public int width = 1;
	public int height = 1;

	public FluidTankBlockEntity(BlockPos pos, BlockState state) {
		super(Create.FLUID_TANK_BE, pos, state);
	}

	public int getTotalTankSize() {
		return width * width * height;
	}
}
