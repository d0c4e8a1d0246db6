// Stand-in for Create's BoilerData: heat levels shared among the engines attached to a boiler.
package com.simibubi.create.content.fluids.tank;

public class BoilerData {
    public int activeHeat;
    public int attachedEngines;

    /** Each engine's share of the heat levels, which a boiler of boilerSize blocks caps at its size; at most 1. */
    public float getEngineEfficiency(int boilerSize) {
        if (attachedEngines == 0) return 0;
        return Math.min(1, Math.min(activeHeat, boilerSize) / (float) attachedEngines);
    }
}
