// Stand-in for Create's PoweredShaftBlockEntity: the shaft a steam engine drives.
package com.simibubi.create.content.kinetics.steamEngine;

import com.simibubi.create.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class PoweredShaftBlockEntity extends BlockEntity {
	public PoweredShaftBlockEntity(BlockPos pos, BlockState state) {
		super(Create.POWERED_SHAFT_BE, pos, state);
	}
}
