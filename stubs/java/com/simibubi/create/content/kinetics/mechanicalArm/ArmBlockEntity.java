// Stand-in for Create's ArmBlockEntity.
package com.simibubi.create.content.kinetics.mechanicalArm;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Create's ArmBlockEntity is a kinetic block entity; this one is a plain BlockEntity.
 */
public class ArmBlockEntity extends BlockEntity {
	public ArmBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}
}
