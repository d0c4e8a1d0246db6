// Stand-in for TFC's HeatCapability.
package net.dries007.tfc.common.component.heat;

public final class HeatCapability {
    /** Most degrees a temperature moves per call. */
    public static final float MAX_STEP = 10;

    private HeatCapability() {}

    public static float adjustTempTowards(float temp, float target) {
        return temp < target ? Math.min(temp + MAX_STEP, target) : Math.max(temp - MAX_STEP, target);
    }
}
