/*
 * Tests the steam outlet the mod adds to the steam engine, along with steam particles from vents.
 * An engine beside a boiler tank adds steam to a buffer on each tick. The buffer is exposed as a
 * fluid handler only on the pipe face, and only while the pipe is there. It can be drained but not
 * filled, and it keeps fractional amounts across ticks and through saving. The vent test checks
 * that steam fluids puff clouds while water gives smoke.
 */
package com.solbeno.materialismcore.steam;

import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.drmangotea.tfmg.content.machinery.misc.exhaust.*;
import com.drmangotea.tfmg.content.machinery.misc.smokestack.*;
import com.simibubi.create.*;
import com.simibubi.create.content.kinetics.steamEngine.*;
import com.simibubi.create.foundation.blockEntity.*;
import com.solbeno.materialismcore.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.succ.solar_punk.*;
import org.junit.jupiter.api.*;
import standin.*;

/** J7 steam outlet, J8 steam particles. */
class SteamTest {
    static final BlockPos POS = BlockPos.ZERO;

    @BeforeAll
    static void load() {
        Host.load();
    }

    /** Pipe east, boiler west, efficiency 1/2. */
    static SteamEngineBlockEntity engine(Level level) {
        level.setBlockAndUpdate(POS, Create.STEAM_ENGINE.defaultBlockState().setValue(SteamEngineBlock.FACING, Direction.EAST));
        level.setBlockAndUpdate(POS.west(), Create.FLUID_TANK.defaultBlockState());
        level.setBlockAndUpdate(POS.east(), Create.FLUID_PIPE.defaultBlockState());
        var engine = (SteamEngineBlockEntity) level.getBlockEntity(POS);
        // One heat level shared by two attached engines gives this engine half of the boiler's
        // output.
        engine.getTank().boiler.activeHeat = 1;
        engine.getTank().boiler.attachedEngines = 2;
        return engine;
    }

    static IFluidHandler outlet(Level level, Direction side) {
        return level.getCapability(Capabilities.FluidHandler.BLOCK, POS, side);
    }

    /**
     * Ticks once before reading, so every call adds one tick of steam.
     */
    static int banked(SteamEngineBlockEntity engine) {
        engine.tick();
        return outlet(engine.getLevel(), null).getFluidInTank(0).getAmount();
    }

    @Test
    void engineBanksSteamForItsPipe() {
        var level = new ServerLevel();
        // One tick banks 5 mB.
        assertEquals(5, banked(engine(level)));
        var outlet = outlet(level, Direction.EAST);
        // The outlet refuses fills, and a 4 mB steam drain leaves 1.
        assertEquals(0, outlet.fill(new FluidStack(SolarPunk.STEAM, 5), EXECUTE));
        assertEquals(4, outlet.drain(new FluidStack(SolarPunk.STEAM, 4), EXECUTE).getAmount());
        assertEquals(1, outlet.getFluidInTank(0).getAmount());
    }

    @Test
    void outletServesOnlySteamOnThePipeFace() {
        var level = new ServerLevel();
        var engine = engine(level);
        engine.tick();
        var outlet = outlet(level, null);
        // Draining water takes nothing, and the simulated drain of 9 removes nothing, so the next
        // tick brings the bank from 5 to 10.
        outlet.drain(new FluidStack(Fluids.WATER, 5), EXECUTE);
        outlet.drain(9, SIMULATE);
        assertEquals(10, banked(engine));
        // Only the pipe face is served; with the pipe gone, no side is served at all.
        assertNull(outlet(level, Direction.WEST));
        level.destroyBlock(POS.east(), false);
        assertNull(outlet(level, null));
        // The same setup in a Level built with true banks nothing.
        assertEquals(0, banked(engine(new Level(true))));
    }

    @Test
    void bufferCarriesFractionsUpTo1000AndSaves() {
        var level = new ServerLevel();
        try {
            // At 1.5 per level, the half share gives 0.75 per tick.
            ModConfigs.STEAM_PER_BOILER_LEVEL.set(1.5);
            var engine = engine(level);
            // On the first tick, 0.75 has no whole millibucket, so nothing is banked and no change
            // is recorded.
            assertEquals(0, banked(engine) + engine.changes());
            engine.tick();
            // Three ticks give 2.25: 2 is banked and 0.25 is carried.
            assertEquals(2, banked(engine));
            var tag = engine.saveWithoutMetadata(HolderLookup.Provider.EMPTY);
            level.destroyBlock(POS, false);
            engine = engine(level);
            engine.loadWithComponents(tag, HolderLookup.Provider.EMPTY);
            // One more tick after loading gives exactly 3, which needs both the 2 banked and the
            // 0.25 carried to come back from the tag.
            assertEquals(3, banked(engine));
            assertEquals(1, engine.changes());
            ModConfigs.STEAM_PER_BOILER_LEVEL.set(1000.0);
            engine.tick();
            // At 500 per tick, two ticks would give 1003, but the bank is capped at 1000.
            assertEquals(1000, banked(engine));
        } finally {
            // The static config is reset even if an assertion fails, so later tests see the
            // default.
            ModConfigs.STEAM_PER_BOILER_LEVEL.set(null);
        }
    }

    @Test
    void ventsPuffSteamAsClouds() {
        var level = new Level(true);
        for (String id : List.of("exhaust", "smokestack")) {
            level.setBlockAndUpdate(POS, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("tfmg:" + id)).defaultBlockState());
            var vent = (SmartBlockEntity) level.getBlockEntity(POS);
            var tank = vent instanceof ExhaustBlockEntity e ? e.tankInventory : ((SmokestackBlockEntity) vent).tankInventory;
            for (var fluid : List.of(Fluids.WATER, SolarPunk.STEAM, Fluids.WATER, BuiltInRegistries.FLUID.get(ResourceLocation.parse("chemica:steam")))) {
                // Particles are cleared for each fluid, so each check sees only that fluid's
                // puffs; water comes again after steam to show that the type switches back.
                level.particles.clear();
                tank.fill(new FluidStack(fluid, 100), EXECUTE);
                for (int i = 0; i < 10; i++) vent.tick();
                assertEquals(List.of(fluid == Fluids.WATER ? ParticleTypes.CAMPFIRE_COSY_SMOKE : ParticleTypes.CLOUD),
                        level.particles.stream().map(Level.Particle::type).distinct().toList(), id);
            }
        }
    }
}
