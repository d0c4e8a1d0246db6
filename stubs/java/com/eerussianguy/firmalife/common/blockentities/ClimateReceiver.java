// Stand-in for Firmalife's ClimateReceiver.
package com.eerussianguy.firmalife.common.blockentities;

import net.minecraft.core.*;

public interface ClimateReceiver {
	void addWater(float amount, Direction direction);
}
