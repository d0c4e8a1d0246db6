// Stand-in for Create's FluidPipeBlockEntity.
package com.simibubi.create.content.fluids.pipes;

import com.simibubi.create.*;
import com.simibubi.create.content.fluids.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public class FluidPipeBlockEntity extends SmartBlockEntity {
	public FluidPipeBlockEntity(BlockPos pos, BlockState state) {
		super(Create.FLUID_PIPE_BE, pos, state);
	}

	@Override
	public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
		// Adds only a plain transport behaviour; Create's pipe also adds a bracket behaviour.
		behaviours.add(new FluidTransportBehaviour(this));
	}
}
