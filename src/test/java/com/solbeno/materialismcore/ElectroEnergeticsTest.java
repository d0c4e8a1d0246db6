/*
 * Drives the electro-energetics converter and resistive heater against TFMG electric blocks
 * stacked in one column at x 0, z 0. Tests place blocks with put and seed a converter's saved NBT
 * through converter. They then tick it directly and read the results from a fresh save, so
 * StoredEnergy, MaterialismTfmgDraw and MaterialismTfmgSupplying are checked as they would
 * persist.
 */
package com.solbeno.materialismcore;

import static com.george_vi.electroenergetics.content.converter.ConverterBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.drmangotea.tfmg.content.electricity.base.ElectricBlockEntity;
import com.george_vi.electroenergetics.content.converter.*;
import com.george_vi.electroenergetics.content.resistive_heater.*;
import java.util.function.Consumer;
import net.dries007.tfc.common.blockentities.FireboxBlockEntity;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.*;
import standin.Host;

/** J19 converter bridge, J20 resistive heater; converters face down, joining TFMG above. */
class ElectroEnergeticsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own level and converter.
     */
    ServerLevel level = new ServerLevel();
    ConverterBlockEntity c;

    @BeforeAll
    static void load() { Host.load(); }

    static BlockState block(String id) {
        return BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)).defaultBlockState();
    }

    <T> T put(int y, BlockState state) {
        // Places the state at height y and returns its block entity, cast to whatever type the
        // caller assigns it to.
        level.setBlockAndUpdate(new BlockPos(0, y, 0), state);
        return (T) level.getBlockEntity(new BlockPos(0, y, 0));
    }

    ElectricBlockEntity electric(int y, int volts, float watts) {
        // A creative generator with its voltage and power generation set directly; with zeros it
        // serves as a plain load.
        ElectricBlockEntity e = put(y, block("tfmg:creative_generator"));
        e.voltageGeneration = volts;
        e.powerGeneration = watts;
        return e;
    }

    void converter(boolean source, Consumer<CompoundTag> saved) {
        c = put(0, block("createelectroenergetics:converter").setValue(SOURCE, source).setValue(FACING, Direction.DOWN));
        // Round-trips the new converter through its save, so the caller's edits, such as a
        // starting StoredEnergy, are loaded before any tick.
        CompoundTag tag = saved();
        saved.accept(tag);
        c.loadWithComponents(tag, null);
    }

    CompoundTag saved() { return c.saveWithoutMetadata(null); }

    double tick(int ticks) {
        while (ticks-- > 0) c.tick();
        return saved().getDouble("StoredEnergy");
    }

    @Test
    void sourceModeDrawsAsALoadIntoItsStoreUpToItsMaximum() {
        ModConfigs.EE_WATTS_PER_TFMG_WATT.set(2.0);
        try {
            converter(true, t -> {});
            var gen = electric(1, 1000, 5000);
            // Nothing is stored during the first 9 ticks. On the 10th the draw reads 250, and the
            // next tick stores 250 × 2 = 500 while the generator reports 250 W used.
            assertEquals(0, tick(9));
            tick(1);
            assertEquals(250, saved().getFloat("MaterialismTfmgDraw"));
            assertEquals(500, tick(1));
            assertEquals(250, gen.getNetworkPowerUsage());
            converter(true, t -> t.putDouble("StoredEnergy", 9900));
            // 9900 + 500 would pass the 10000 maximum, so the store stops at 10000.
            assertEquals(10000, tick(1));
            c.setRemoved();
            tick(1);
            // After setRemoved, one tick clears the draw to 0.
            assertEquals(0, saved().getFloat("MaterialismTfmgDraw"));
        } finally {
            ModConfigs.EE_WATTS_PER_TFMG_WATT.set(null);
        }
    }

    @Test
    void aDrawBeyondTheNetworkFillsNothingAndSettlesToItsHeadroom() {
        converter(true, t -> t.putFloat("MaterialismTfmgDraw", 300));
        var gen = electric(1, 1000, 100);
        double stored = tick(9);
        // The 300 W draw exceeds the generator's 100 W, so the 10th tick adds nothing; the tick
        // after it adds 100.
        assertEquals(stored, tick(1));
        assertEquals(300, gen.getNetworkPowerUsage());
        assertEquals(stored + 100, tick(1));
    }

    @Test
    void outputModeSuppliesFromHalfFullUntilItCannotPayOrNothingFacesIt() {
        converter(false, t -> t.putDouble("StoredEnergy", 4999));
        electric(1, 50, 10000);
        var load = electric(2, 0, 0);
        load.resistance = 10;
        tick(2);
        // 4999 is just under half of the 10000 maximum; the load sees only the generator's 50 V.
        assertEquals(50, load.getData().getVoltage());
        converter(false, t -> t.putDouble("StoredEnergy", 5000));
        // From exactly 5000 the converter supplies: two ticks spend 500, and the load sees 100 V.
        assertEquals(4500, tick(2));
        assertEquals(100, load.getData().getVoltage());
        // Nine more ticks drain the store to 0, after which the load falls back to 50 V.
        assertEquals(0, tick(9));
        tick(2);
        assertEquals(50, load.getData().getVoltage());
        converter(false, t -> { t.putDouble("StoredEnergy", 5000); t.putBoolean("MaterialismTfmgSupplying", true); });
        assertEquals(4500, tick(1));
        put(1, block("air"));
        // Replacing the generator above with air leaves nothing facing the converter, and
        // supplying switches off.
        tick(1);
        assertFalse(saved().getBoolean("MaterialismTfmgSupplying"));
    }

    @Test
    void valueBoxIsActiveOnBothEndsOfTheAxis() {
        var east = block("createelectroenergetics:converter").setValue(FACING, Direction.EAST);
        var box = new ConverterBlockEntity.ValueBox();
        // An east-facing converter is also active on its west end, but not on a side off that
        // axis.
        assertTrue(box.isSideActive(east, Direction.WEST));
        assertFalse(box.isSideActive(east, Direction.UP));
    }

    @Test
    void aLitHeaterSetsTheConsumerAboveToHeatTimesDegreesCapped() {
        ModConfigs.RESISTIVE_HEATER_DEGREES_PER_HEAT.set(200.0);
        try {
            ResistiveHeaterBlockEntity heater = put(0, block("createelectroenergetics:resistive_heater"));
            FireboxBlockEntity firebox = put(1, block("tfc:firebox"));
            for (int watts : new int[] {1500, 10000, 0}) {
                heater.setPower(watts);
                heater.tick();
                // With 200 degrees per heat, 1500 W gives 300 °C and 10000 W reaches the 1800 °C
                // cap; at 0 W the firebox keeps 1800.
                assertEquals(watts == 1500 ? 300 : 1800, firebox.getTemperature());
            }
        } finally {
            ModConfigs.RESISTIVE_HEATER_DEGREES_PER_HEAT.set(null);
        }
    }
}
