// Stand-in for TFMG's TFMGUtils: smoke particles.
package com.drmangotea.tfmg.base;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.level.*;

public final class TFMGUtils {
	private TFMGUtils() {}

	public static void spawnSmokeParticles(Level level, double x, double y, double z) {
		level.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, y, z, 0, 0.05, 0);
	}

	public static void spawnSmokeParticles(Level level, BlockPos pos) {
		spawnSmokeParticles(level, pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
	}
}
