// Stand-in for Create: Electro Energetics' ResistiveHeaterBlockEntity: heat follows the power fed in.
package com.george_vi.electroenergetics.content.resistive_heater;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ResistiveHeaterBlockEntity extends BlockEntity {
	public float heat;
	private float power;

	public ResistiveHeaterBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public void setPower(float watts) {
		power = Math.max(0, watts);
	}

	public void tick() {
		if (level == null || level.isClientSide) return;
		// One heat per kW; the block is lit while it has heat.
		heat = power / 1000f;
		boolean lit = heat > 0;
		if (getBlockState().getValue(ResistiveHeaterBlock.LIT) != lit)
			level.setBlockAndUpdate(worldPosition, getBlockState().setValue(ResistiveHeaterBlock.LIT, lit));
	}
}
