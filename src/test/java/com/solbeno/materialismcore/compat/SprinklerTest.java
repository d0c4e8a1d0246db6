/*
 * Tests the kinetic sprinkler against TFC farmland, crops and large planters. Water gives farmland
 * a hydration floor for a time window, stored as an Irrigation record, and it waters planters.
 * Fertilizers add nutrients, and the rich one reaches one block further. Herbicide kills plants
 * only when the config allows it. A level built with true reads the live sprinkler state. Config
 * values and the calendar are static and shared by all tests, so they are reset after each one.
 */
package com.solbeno.materialismcore.compat;

import static com.solbeno.materialismcore.ModConfigs.*;
import static com.solbeno.materialismcore.registry.ModAttachments.*;
import static net.dries007.tfc.common.blocks.soil.FarmlandBlock.*;
import static net.dries007.tfc.util.calendar.Calendars.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.succ.solar_punk.SolarPunk.*;
import static org.junit.jupiter.api.Assertions.*;

import com.eerussianguy.firmalife.common.blockentities.*;
import java.util.*;
import net.dries007.tfc.common.blockentities.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.*;
import net.succ.solar_punk.block.entity.custom.*;
import org.junit.jupiter.api.*;
import standin.*;

class SprinklerTest {
    /**
     * This fluid is registered and tagged as a herbicide in load, so the sprinkler treats it as
     * herbicide.
     */
    static final Fluid HERB = new Fluid();
    static final String SOIL = "tfc:farmland/loam", PLANTER = "firmalife:large_planter";
    /**
     * The packed position where sprinkler() places the block; Irrigation records store it as their
     * source.
     */
    static final long S = new BlockPos(0, 3, 0).asLong();
    Level level = new ServerLevel();

    @BeforeAll
    static void load() {
        Host.load();
        // The fluid is registered only after Host.load has run, and then bound to the herbicide
        // tag under its new key.
        FLUID.bindTag(Sprinklers.HERBICIDES, FLUID.getKey(FLUID.register(ResourceLocation.parse("test:herbicide"), HERB)));
    }

    @AfterEach
    void reset() {
        // Clears every common config override a test set, so radius, fluid-per-cycle and herbicide
        // settings do not leak into the next test.
        COMMON_SPEC.getValues().forEach(v -> v.set(null));
        SERVER.setCalendarTicks(0);
    }

    <T> T put(int x, int y, int z, String id) {
        var pos = new BlockPos(x, y, z);
        level.setBlockAndUpdate(pos, BLOCK.get(ResourceLocation.parse(id)).defaultBlockState());
        // The unchecked cast lets each call site pick the block entity type it expects.
        return (T) level.getBlockEntity(pos);
    }

    KineticSprinklerBlockEntity sprinkler(Fluid fluid, int mb) {
        // The sprinkler always sits at (0,3,0), which matches S.
        KineticSprinklerBlockEntity s = put(0, 3, 0, "solarpunk:kinetic_sprinkler");
        s.fluidTank.fill(new FluidStack(fluid, mb), FluidAction.EXECUTE);
        return s;
    }

    void tick(KineticSprinklerBlockEntity s, long... ts) {
        for (long t : ts) {
            level.setGameTime(t);
            s.tick();
        }
    }

    int h(long t) {
        // Reads the hydration at the origin soil for calendar tick t, at the level's current game
        // time.
        return getInstantHydration(level, BlockPos.ZERO, t);
    }

    static String tooltip(KineticSprinklerBlockEntity s) {
        var lines = new ArrayList<Component>();
        s.addToGoggleTooltip(lines, false);
        // Drops the first tooltip line and strips indentation, so only the status and tank lines
        // are compared.
        return lines.stream().skip(1).map(c -> c.getString().strip()).toList().toString();
    }

    @Test
    void waterKeepsSoilAtTheFloorAndWatersPlanters() {
        FarmlandBlockEntity soil = put(0, 0, 0, SOIL);
        put(0, 1, 0, "tfc:crop/barley");
        LargePlanterBlockEntity below = put(-1, 1, 0, PLANTER), beside = put(0, 3, 1, PLANTER);
        var s = sprinkler(Fluids.WATER, 120);
        SERVER.setCalendarTicks(1000);
        // Ticks at game times 20, 40 and 60 use up the 120 mB, and the tank is recorded dry from
        // 60.
        tick(s, 19, 20);
        SERVER.advance(20);
        tick(s, 40, 60, 80);
        // The window opens at calendar 1000. It closes at 2220, 1200 ticks after the last watering
        // at calendar 1020.
        assertEquals(new Irrigation(1000, 2220, S), soil.getData(IRRIGATION));
        // The planter below gets 0.2 water from UP; the planter beside the sprinkler reports DOWN.
        assertEquals(List.of(.2f, Direction.UP, Direction.DOWN), List.of(below.water, below.from, beside.from));
        assertEquals(60L, s.getData(SPRINKLER_DRY_SINCE));
        assertEquals("[Idle, Tank: Empty 0 / 4000 mB]", tooltip(s));
        level.setGameTime(1260);
        // At game time 1260, which is dry-since 60 plus 1200, calendar 2221 still reads the floor
        // of 60. One game tick later, only ticks up to 2220 do.
        assertEquals(List.of(0, 60, 60), List.of(h(999), h(1000), h(2221)));
        level.setGameTime(1261);
        assertEquals(List.of(60, 0), List.of(h(2220), h(2221)));
        RAINFALL.put(level, 400f);
        // Rain of 400 pushes hydration above the floor to 80, so the floor is only a minimum.
        assertEquals(80, h(1000));
        sprinkler(Fluids.WATER, 60);
        SERVER.setCalendarTicks(5000);
        tick(s, 1280);
        // A single 60 mB cycle at calendar 5000 opens a new 1200-tick window.
        assertEquals(new Irrigation(5000, 6200, S), soil.getData(IRRIGATION));
        level.destroyBlock(BlockPos.of(S), false);
        s = sprinkler(Fluids.WATER, 0);
        RAINFALL.put(level, 150f);
        SERVER.setCalendarTicks(60000);
        tick(s, 1300);
        // After the sprinkler is destroyed and replaced empty, the old window has long ended, and
        // only rainfall of 150 gives 30.
        assertEquals(30, h(60000));
        sprinkler(Fluids.WATER, 60);
        SERVER.advance(20);
        tick(s, 1320);
        assertEquals(new Irrigation(60020, 61220, S), soil.getData(IRRIGATION));
    }

    @Test
    void fertilizersFeedPerMbAndRichCoversMore() {
        // Radius 0 with 90 mB per cycle: plain fertilizer reaches only the soil underneath.
        SPRINKLER_RADIUS.set(0);
        SPRINKLER_FLUID_PER_CYCLE.set(90);
        FarmlandBlockEntity under = put(0, 0, 0, SOIL), edge = put(1, 0, 1, SOIL);
        var s = sprinkler(FERTILIZER, 90);
        tick(s, 0);
        // Switching to 100 mB of rich fertilizer, one 90 mB cycle leaves the 10 mB shown in the
        // tooltip. It also reaches the edge soil at (1,0,1), giving the 3 x 3 area.
        s.fluidTank.setFluid(new FluidStack(RICH_FERTILIZER, 100));
        tick(s, 20);
        var fed = new ArrayList<Object>(List.of(edge.hasData(IRRIGATION)));
        for (var soil : List.of(under, edge))
            for (var type : FarmlandBlockEntity.NutrientType.values()) fed.add(soil.getNutrient(type));
        assertEquals("[true, 0.088, 0.025, 0.088, 0.016, 0.016, 0.016]", fed.toString());
        assertEquals("[Fertigating (rich), Area: 3 x 3, 5 deep, Keeps farmland at 60% hydration or more, Tank: Rich Fertilizer 10 / 4000 mB]", tooltip(s));
    }

    @Test
    void herbicideKillsPlantsWhenEnabled() {
        SPRINKLER_RADIUS.set(1);
        FarmlandBlockEntity soil = put(0, 0, 1, SOIL);
        put(0, 1, 1, "tfc:crop/jute");
        put(1, 1, 0, "tfc:crop/barley");
        LargePlanterBlockEntity p = put(1, 0, 0, PLANTER);
        put(-1, 1, 0, "tfc:plant/bush");
        put(-1, 0, 0, "tfc:grass/loam");
        put(1, 0, 1, "grass_block");
        var s = sprinkler(HERB, 100);
        SPRINKLER_HERBICIDE.set(false);
        // While disabled, the tooltip names the reason and the plants are left alone.
        tick(s, 0);
        assertTrue(tooltip(s).contains("Herbicide disabled"));
        SPRINKLER_HERBICIDE.set(true);
        tick(s, 20);
        String blocks = "";
        for (int[] q : new int[][] {{0, 1, 1}, {1, 1, 0}, {-1, 1, 0}, {-1, 0, 0}, {1, 0, 1}})
            blocks += BLOCK.getKey(level.getBlockState(new BlockPos(q[0], q[1], q[2])).getBlock()).getPath() + " ";
        // Crops turn to dead crops, the bush is removed, and both grass blocks become dirt.
        assertEquals("dead_crop/jute dead_crop/barley air dirt/loam dirt ", blocks);
        // A herbicide cycle does not water: there is no Irrigation record, no planter water, and
        // no dry-since time.
        assertEquals(List.of(false, 0f, false), List.of(soil.hasData(IRRIGATION), p.water, s.hasData(SPRINKLER_DRY_SINCE)));
        assertTrue(tooltip(s).contains("herbicide, Area: 3 x 3, 5 deep, Tank"));
    }

    @Test
    void clientScansSprinklersLiveForFloorAndOverlay() {
        level = new Level(true);
        var s = sprinkler(Fluids.WATER, 10);
        var lines = new ArrayList<Component>();
        for (int x = 5; x < 7; x++)
            ((FarmlandBlockEntity) put(x, 0, 0, SOIL)).addHoeOverlayInfo(level, new BlockPos(x, 0, 0), lines::add, false, false);
        // Soil at x = 5 is within reach and shows the 60% floor, while x = 6 is outside and reads
        // 0%.
        assertEquals("[Hydration: 60%, Nutrients: N 0%, P 0%, K 0%, Irrigated: at least 60% hydration, Hydration: 0%, Nutrients: N 0%, P 0%, K 0%]", lines.toString());
        s.fluidTank.setFluid(new FluidStack(RICH_FERTILIZER, 10));
        level.setGameTime(1);
        // After the tank switches to rich fertilizer, x = 6 reads 60 without any sprinkler tick,
        // because the reach is read live and the rich fluid adds a block.
        assertEquals(60, getInstantHydration(level, new BlockPos(6, 0, 0), 0));
    }
}
