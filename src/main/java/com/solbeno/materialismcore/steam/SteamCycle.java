/*
 * Looks up two steam fluids from other mods by registry id on each call, so their absence never
 * fails loading; it also tells steam from other fluids and draws cloud puffs for steam effects.
 */
package com.solbeno.materialismcore.steam;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/** Steam fluids: pressurized steam (solarpunk) and exhaust steam (chemica). */
public final class SteamCycle {

    private static final ResourceLocation PRESSURIZED =
            ResourceLocation.fromNamespaceAndPath("solarpunk", "steam");
    private static final ResourceLocation EXHAUST =
            ResourceLocation.fromNamespaceAndPath("chemica", "steam");

    private SteamCycle() {}

    public static Fluid pressurizedSteam() { return BuiltInRegistries.FLUID.get(PRESSURIZED); }

    /**
     * When the owning mod is absent, the lookup yields the fluid registry default, Fluids.EMPTY,
     * which the methods below guard against.
     */
    public static Fluid exhaustSteam() { return BuiltInRegistries.FLUID.get(EXHAUST); }

    /** The exhaust fluid if it is present and flowing, water otherwise. */
    public static FlowingFluid exhaustOrWater() {
        Fluid exhaust = exhaustSteam();
        // Falls back to water when exhaust steam is missing or not a flowing fluid, so callers
        // always get a flowing fluid.
        return exhaust instanceof FlowingFluid flowing && exhaust != Fluids.EMPTY
                ? flowing
                : Fluids.WATER;
    }

    public static boolean isSteam(Fluid fluid) {
        // Without this check, missing steam mods would make both lookups EMPTY, and the empty
        // fluid would count as steam.
        if (fluid == Fluids.EMPTY) return false;
        return fluid.isSame(pressurizedSteam()) || fluid.isSame(exhaustSteam());
    }

    /** Spawns up to two cloud particles scattered around the given point. */
    public static void spawnSteamParticles(Level level, double x, double y, double z, double vx, double vy, double vz) {
        RandomSource random = level.getRandom();
        // nextInt(3) gives 0, 1 or 2 puffs per call.
        for (int particles = random.nextInt(3); particles > 0; particles--) {
            // Positions jitter by up to 0.15 blocks on x and z and velocities by up to 0.01; y and
            // vy stay exact.
            level.addParticle(ParticleTypes.CLOUD,
                    x + (random.nextDouble() - 0.5) * 0.3, y, z + (random.nextDouble() - 0.5) * 0.3,
                    vx + (random.nextDouble() - 0.5) * 0.02, vy, vz + (random.nextDouble() - 0.5) * 0.02);
        }
    }
}
