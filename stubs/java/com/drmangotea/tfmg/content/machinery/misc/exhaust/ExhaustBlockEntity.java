// Stand-in for TFMG's ExhaustBlockEntity: burns off its tank as smoke.
package com.drmangotea.tfmg.content.machinery.misc.exhaust;

import com.drmangotea.tfmg.base.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ExhaustBlockEntity extends SmokeVentBlockEntity {
	public ExhaustBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Override
	public void tick() {
		super.tick();
		if (puff()) makeParticles();
	}

	public void makeParticles() {
		TFMGUtils.spawnSmokeParticles(level, worldPosition.getX() + 0.5, worldPosition.getY() + 1, worldPosition.getZ() + 0.5);
	}
}
