// Stand-in for TFMG's SmokestackBlockEntity: lets its tank out as smoke.
package com.drmangotea.tfmg.content.machinery.misc.smokestack;

import com.drmangotea.tfmg.base.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class SmokestackBlockEntity extends SmokeVentBlockEntity {
	public SmokestackBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Override
	public void tick() {
		super.tick();
		if (puff()) TFMGUtils.spawnSmokeParticles(level, worldPosition);
	}
}
