package com.solbeno.materialismcore.compat;

import com.simibubi.create.api.boiler.BoilerHeater;

import net.dries007.tfc.common.blockentities.FireboxBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;

/**
 * TFC's firebox as a Create boiler heater, from the firebox's temperature. The bands are the
 * inverse of the 600 / 1200 °C that the vat mixin reads from heat levels.
 */
public final class TFCFireboxBoilerHeater {
	private TFCFireboxBoilerHeater() {}

	public static void register() {
		BoilerHeater.REGISTRY.register(TFCBlocks.FIREBOX.get(), (level, pos, state) ->
				level.getBlockEntity(pos) instanceof FireboxBlockEntity firebox ? heat(firebox.getTemperature()) : -1);
	}

	/** 2 (superheated) from 1200 °C, 1 from 600 °C, 0 (passive) while warm at all, and -1 (no heat) when cold. */
	static float heat(float temperature) {
		return temperature >= 1200 ? 2 : temperature >= 600 ? 1 : temperature > 0 ? 0 : -1;
	}
}
