// Stand-in for Create's FluidPipeBlockEntity.
package com.simibubi.create.content.fluids.pipes;

import com.simibubi.create.Create;
import com.simibubi.create.content.fluids.FluidTransportBehaviour;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;

public class FluidPipeBlockEntity extends SmartBlockEntity {
    public FluidPipeBlockEntity(BlockPos pos, BlockState state) {
        super(Create.FLUID_PIPE_BE, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        behaviours.add(new FluidTransportBehaviour(this));
    }
}
