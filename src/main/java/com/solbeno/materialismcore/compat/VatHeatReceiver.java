package com.solbeno.materialismcore.compat;

/**
 * Exposes the heat a chemical vat received recently.
 */
public interface VatHeatReceiver {
	/** Recent heat of the vat at the given game time. */
	float materialismcore$recentHeat(long gameTime);
}
