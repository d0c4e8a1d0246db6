/*
 * Builds the mod's two config specs in one static initializer. One builder produces a STARTUP spec
 * with the three electrode durabilities. A second builder produces a COMMON spec split into steam,
 * electroenergetics, computers and sprinkler sections. Each public field is a handle whose value
 * is read from the loaded config, and the mod constructor registers the specs. Every push opens a
 * section for the defines that follow, and a matching pop closes it before the next section or
 * build().
 */
package com.solbeno.materialismcore;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/** All config: {@link #STARTUP_SPEC} at STARTUP, {@link #COMMON_SPEC} at COMMON. */
public final class ModConfigs {
	public static final ModConfigSpec STARTUP_SPEC;
	public static final ModConfigSpec.IntValue COPPER_ELECTRODE_DURABILITY;
	public static final ModConfigSpec.IntValue ZINC_ELECTRODE_DURABILITY;
	public static final ModConfigSpec.IntValue GRAPHITE_ELECTRODE_DURABILITY;

	public static final ModConfigSpec COMMON_SPEC;
	public static final ModConfigSpec.DoubleValue STEAM_PER_BOILER_LEVEL;
	public static final ModConfigSpec.DoubleValue EE_WATTS_PER_TFMG_WATT;
	public static final ModConfigSpec.DoubleValue RESISTIVE_HEATER_DEGREES_PER_HEAT;
	public static final ModConfigSpec.DoubleValue RESISTIVE_HEATER_MAX_TEMPERATURE;
	public static final ModConfigSpec.IntValue COMPUTER_ENERGY_PER_TICK;
	public static final ModConfigSpec.IntValue ADVANCED_COMPUTER_ENERGY_PER_TICK;
	public static final ModConfigSpec.IntValue COMPUTER_BUFFER;
	public static final ModConfigSpec.IntValue POCKET_COMPUTER_ENERGY_PER_TICK;
	public static final ModConfigSpec.IntValue ADVANCED_POCKET_COMPUTER_ENERGY_PER_TICK;
	public static final ModConfigSpec.IntValue POCKET_COMPUTER_CAPACITY;
	public static final ModConfigSpec.IntValue ADVANCED_POCKET_COMPUTER_CAPACITY;

	public static final ModConfigSpec.IntValue SPRINKLER_CYCLE_TICKS;
	public static final ModConfigSpec.IntValue SPRINKLER_FLUID_PER_CYCLE;
	public static final ModConfigSpec.IntValue SPRINKLER_RADIUS;
	public static final ModConfigSpec.IntValue SPRINKLER_RICH_BONUS;
	public static final ModConfigSpec.IntValue SPRINKLER_DEPTH;
	public static final ModConfigSpec.IntValue SPRINKLER_HYDRATION_FLOOR;
	public static final ModConfigSpec.IntValue SPRINKLER_RETENTION_TICKS;
	public static final ModConfigSpec.DoubleValue SPRINKLER_PLANTER_WATER;
	/**
	 * The values are in nitrogen, phosphorus, potassium order, as in the default list and its
	 * comment.
	 */
	public static final ModConfigSpec.ConfigValue<List<? extends Double>> SPRINKLER_FERTILIZER;
	public static final ModConfigSpec.ConfigValue<List<? extends Double>> SPRINKLER_RICH_FERTILIZER;
	public static final ModConfigSpec.BooleanValue SPRINKLER_HERBICIDE;

	static {
		// Each builder feeds one spec, so a define on builder ends up in STARTUP_SPEC and a define
		// on common ends up in COMMON_SPEC.
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
		builder.comment("Durability of TFMG's electrodes. Vat recipes wear them with the electrode_wear field.").push("electrodes");
		// The lower bound of 1 keeps every durability positive; the upper bound is the largest
		// int.
		COPPER_ELECTRODE_DURABILITY = builder.defineInRange("copperElectrodeDurability", 1000, 1, Integer.MAX_VALUE);
		ZINC_ELECTRODE_DURABILITY = builder.defineInRange("zincElectrodeDurability", 1000, 1, Integer.MAX_VALUE);
		GRAPHITE_ELECTRODE_DURABILITY = builder.defineInRange("graphiteElectrodeDurability", 1000, 1, Integer.MAX_VALUE);
		builder.pop();
		STARTUP_SPEC = builder.build();

		ModConfigSpec.Builder common = new ModConfigSpec.Builder();
		common.comment("Steam cycle: steam engine outlets").push("steam");
		// At the default 10.0, an outlet engine on a level-3 boiler draws 3 × 10 = 30 mB/t of
		// steam, matching Create's water rate per level.
		STEAM_PER_BOILER_LEVEL = common.comment("mB/t of pressurized steam per boiler level an outlet engine draws (Create takes 10 mB/t of water per level)")
			.defineInRange("steamPerBoilerLevel", 10.0d, 0.0d, 1000.0d);
		common.pop();

		common.comment("Electro Energetics converter bridge to TFMG's electrical network").push("electroenergetics");
		// The lower bound of 0.01 keeps the ratio above zero. At 2.0, each TFMG watt exchanges for
		// two EE watts.
		EE_WATTS_PER_TFMG_WATT = common.comment("EE watts exchanged per TFMG watt (both networks compute power as V·I, so 1.0 conserves energy)")
			.defineInRange("eeWattsPerTfmgWatt", 1.0d, 0.01d, 100.0d);
		// With the default 1000, a heater at 1.8 heat pushes 1800 °C, which equals the default
		// maximum below.
		RESISTIVE_HEATER_DEGREES_PER_HEAT = common.comment("°C a lit resistive heater pushes into the TFC heat consumer above it (a TFMG vat, a crucible) per unit of its heat; 1 heat is about 7.4 kW")
			.defineInRange("resistiveHeaterDegreesPerHeat", 1000.0d, 0.0d, 10000.0d);
		RESISTIVE_HEATER_MAX_TEMPERATURE = common.comment("Highest °C a resistive heater can push, the limit of its heating element")
			.defineInRange("resistiveHeaterMaxTemperature", 1800.0d, 0.0d, 5000.0d);
		common.pop();

		common.comment("ComputerCraft power: computers draw FE while on and shut down without it").push("computers");
		// Draw rates may be 0, meaning no FE per tick, while buffer and battery sizes have a
		// minimum of 1.
		COMPUTER_ENERGY_PER_TICK = common
			.comment("FE/t a running computer draws from its buffer")
			.defineInRange("computerEnergyPerTick", 20, 0, 100_000);
		ADVANCED_COMPUTER_ENERGY_PER_TICK = common
			.comment("FE/t a running advanced computer draws from its buffer")
			.defineInRange("advancedComputerEnergyPerTick", 40, 0, 100_000);
		// With the defaults, a full 2000 FE buffer runs a computer for 2000 / 20 = 100 ticks and
		// an advanced one for 2000 / 40 = 50 ticks without refilling.
		COMPUTER_BUFFER = common
			.comment("FE a computer block can hold, filled from any FE source such as an EE converter")
			.defineInRange("computerBuffer", 2000, 1, Integer.MAX_VALUE);
		POCKET_COMPUTER_ENERGY_PER_TICK = common
			.comment("FE/t a running pocket computer draws from its battery")
			.defineInRange("pocketComputerEnergyPerTick", 5, 0, 100_000);
		ADVANCED_POCKET_COMPUTER_ENERGY_PER_TICK = common
			.comment("FE/t a running advanced pocket computer draws from its battery")
			.defineInRange("advancedPocketComputerEnergyPerTick", 10, 0, 100_000);
		// With the defaults, a 360000 FE battery at 5 FE/t lasts 72000 ticks, and the advanced
		// 720000 FE at 10 FE/t lasts the same 72000.
		POCKET_COMPUTER_CAPACITY = common
			.comment("FE a pocket computer battery holds; charge it under a New Age energiser")
			.defineInRange("pocketComputerCapacity", 360_000, 1, Integer.MAX_VALUE);
		ADVANCED_POCKET_COMPUTER_CAPACITY = common
			.comment("FE an advanced pocket computer battery holds")
			.defineInRange("advancedPocketComputerCapacity", 720_000, 1, Integer.MAX_VALUE);
		common.pop();

		common.comment("Solarpunk kinetic sprinkler: irrigation, fertigation and herbicide over TFC soil").push("sprinkler");
		SPRINKLER_CYCLE_TICKS = common
			.comment("Ticks between sprays")
			.defineInRange("cycleTicks", 20, 1, 12_000);
		SPRINKLER_FLUID_PER_CYCLE = common
			.comment("mB sprayed per cycle, spread evenly over the covered square")
			.defineInRange("fluidPerCycle", 60, 1, 100_000);
		SPRINKLER_RADIUS = common
			.comment("Horizontal radius of the covered square")
			.defineInRange("radius", 5, 0, 16);
		// The bonus adds to radius, so the defaults give 5 + 1 = 6 with rich fertilizer.
		SPRINKLER_RICH_BONUS = common
			.comment("Extra radius with rich fertilizer")
			.defineInRange("richFertilizerExtraRadius", 1, 0, 16);
		SPRINKLER_DEPTH = common
			.comment("Blocks below the sprinkler it reaches")
			.defineInRange("depth", 5, 1, 16);
		// This is a percentage, held to the range 0 to 100.
		SPRINKLER_HYDRATION_FLOOR = common
			.comment("Lowest hydration % of irrigated farmland")
			.defineInRange("hydrationFloor", 60, 0, 100);
		// The minimum is 20 ticks. The default of 1200 ticks is 60 seconds at the game's 20 ticks
		// per second.
		SPRINKLER_RETENTION_TICKS = common
			.comment("Ticks soil stays irrigated after its sprinkler stops (runs dry or switches to herbicide); unloading and sleeping never stop it")
			.defineInRange("moistureRetentionTicks", 1200, 20, 240_000);
		// At the default 0.1 per cycle and 20-tick cycles, an empty planter reaches its capacity
		// of 1 after 10 cycles, or 200 ticks.
		SPRINKLER_PLANTER_WATER = common
			.comment("Water added to a Firmalife planter per cycle (a planter holds 1)")
			.defineInRange("planterWaterPerCycle", 0.1d, 0.0d, 1.0d);
		// The supplier gives 0.0 for a newly added element, and the predicate accepts only Double
		// values. With the defaults, 500 mB landing on a block gives 0.4 nitrogen, 0.05 phosphorus
		// and 0.4 potassium.
		SPRINKLER_FERTILIZER = common
			.comment("Nitrogen, phosphorus and potassium per 1000 mB of fertilizer landing on a block")
			.defineList("fertilizerNutrients", List.of(0.8d, 0.1d, 0.8d), () -> 0.0d, v -> v instanceof Double);
		SPRINKLER_RICH_FERTILIZER = common
			.comment("Nitrogen, phosphorus and potassium per 1000 mB of rich fertilizer landing on a block")
			.defineList("richFertilizerNutrients", List.of(1.6d, 1.6d, 1.6d), () -> 0.0d, v -> v instanceof Double);
		SPRINKLER_HERBICIDE = common
			.comment("Herbicide fluids (tag " + MaterialismCore.MOD_ID + ":herbicides) kill crops, wild plants and grass cover")
			.define("herbicideEnabled", true);
		common.pop();
		COMMON_SPEC = common.build();
	}

	/**
	 * There is no instance; callers use only the static fields.
	 */
	private ModConfigs() {}
}
