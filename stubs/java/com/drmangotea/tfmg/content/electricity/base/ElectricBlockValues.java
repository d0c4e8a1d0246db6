// Stand-in for TFMG's ElectricBlockValues: what a block knows of its network.
package com.drmangotea.tfmg.content.electricity.base;

import net.minecraft.core.*;

public class ElectricBlockValues {
	public final BlockPos pos;
	public boolean connectNextTick;
	public float networkPowerGeneration;
	public boolean notEnoughPower;
	int voltage;
	float networkPowerUsage;

	public ElectricBlockValues(BlockPos pos) {
		this.pos = pos;
	}

	public int getVoltage() {
		return voltage;
	}
}
