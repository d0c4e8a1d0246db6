// Stand-in for Create's FluidTransportBehaviour: marks a block entity that carries fluid, such as a pipe.
package com.simibubi.create.content.fluids;

import com.simibubi.create.foundation.blockEntity.*;
import com.simibubi.create.foundation.blockEntity.behaviour.*;

public class FluidTransportBehaviour extends BlockEntityBehaviour {
	public static final BehaviourType<FluidTransportBehaviour> TYPE = new BehaviourType<>();

	public FluidTransportBehaviour(SmartBlockEntity blockEntity) {
		super(blockEntity);
	}

	@Override
	public BehaviourType<?> getType() {
		return TYPE;
	}
}
