// Stand-in for TFMG's CastingBasinBlockEntity: a basin with a tank for molten metal.
package com.drmangotea.tfmg.content.machinery.metallurgy.casting_basin;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.fluids.capability.templates.*;

public class CastingBasinBlockEntity extends BlockEntity {
	public FluidTank tank;

	public CastingBasinBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
		tank = new FluidTank(1000);
	}
}
