// Stand-in for Create's mod class: the blocks and block entity types of a steam engine setup.
package com.simibubi.create;

import com.simibubi.create.content.fluids.pipes.*;
import com.simibubi.create.content.fluids.tank.*;
import com.simibubi.create.content.kinetics.steamEngine.*;
import com.simibubi.create.foundation.block.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Keeps the blocks and block entity types here and registers them straight into the built-in
 * registries, while Create holds them in AllBlocks and AllBlockEntityTypes and registers them
 * through Registrate.
 */
public final class Create {
	public static final Block STEAM_ENGINE = new SteamEngineBlock();
	public static final Block FLUID_TANK = new BEBlock();
	public static final Block FLUID_PIPE = new BEBlock();
	public static final Block POWERED_SHAFT = new BEBlock();
	public static final BlockEntityType<SteamEngineBlockEntity> STEAM_ENGINE_BE = BlockEntityType.Builder.of(SteamEngineBlockEntity::new, STEAM_ENGINE).build(null);
	public static final BlockEntityType<FluidTankBlockEntity> FLUID_TANK_BE = BlockEntityType.Builder.of(FluidTankBlockEntity::new, FLUID_TANK).build(null);
	public static final BlockEntityType<FluidPipeBlockEntity> FLUID_PIPE_BE = BlockEntityType.Builder.of(FluidPipeBlockEntity::new, FLUID_PIPE).build(null);
	public static final BlockEntityType<PoweredShaftBlockEntity> POWERED_SHAFT_BE = BlockEntityType.Builder.of(PoweredShaftBlockEntity::new, POWERED_SHAFT).build(null);

	private Create() {}

	public static void registerContent() {
		register("steam_engine", STEAM_ENGINE, STEAM_ENGINE_BE);
		register("fluid_tank", FLUID_TANK, FLUID_TANK_BE);
		register("fluid_pipe", FLUID_PIPE, FLUID_PIPE_BE);
		register("powered_shaft", POWERED_SHAFT, POWERED_SHAFT_BE);
	}

	private static void register(String name, Block block, BlockEntityType<?> type) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("create", name);
		BuiltInRegistries.BLOCK.register(id, block);
		BuiltInRegistries.BLOCK_ENTITY_TYPE.register(id, type);
	}

	private static final class BEBlock extends Block implements IBE {
		BEBlock() {
			super(Properties.of());
		}
	}
}
