// Stand-in for Solarpunk's mod class: its fluids, the fermentation vat and the kinetic sprinkler.
package net.succ.solar_punk;

import com.simibubi.create.foundation.block.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.capabilities.*;
import net.succ.solar_punk.block.custom.*;
import net.succ.solar_punk.block.entity.custom.*;

public final class SolarPunk {
	public static final Fluid STEAM = new Fluid();
	public static final Fluid FERTILIZER = new Fluid();
	public static final Fluid RICH_FERTILIZER = new Fluid();
	public static final Block FERMENTATION_VAT = new FermentationVatBlock();
	public static final Block KINETIC_SPRINKLER = new SprinklerBlock();
	public static final BlockEntityType<FermentationVatBlockEntity> FERMENTATION_VAT_BE =
			BlockEntityType.Builder.of(FermentationVatBlockEntity::new, FERMENTATION_VAT).build(null);
	public static final BlockEntityType<KineticSprinklerBlockEntity> KINETIC_SPRINKLER_BE =
			BlockEntityType.Builder.of(KineticSprinklerBlockEntity::new, KINETIC_SPRINKLER).build(null);

	private SolarPunk() {}

	public static void registerContent() {
		BuiltInRegistries.FLUID.register(id("steam"), STEAM);
		BuiltInRegistries.FLUID.register(id("fertilizer"), FERTILIZER);
		BuiltInRegistries.FLUID.register(id("rich_fertilizer"), RICH_FERTILIZER);
		register("fermentation_vat", FERMENTATION_VAT, FERMENTATION_VAT_BE);
		register("kinetic_sprinkler", KINETIC_SPRINKLER, KINETIC_SPRINKLER_BE);
	}

	/** A vat block serves its controller's handlers. */
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, FERMENTATION_VAT_BE, (vat, side) ->
				vat.getControllerBE() instanceof FermentationVatBlockEntity controller ? controller.fluidHandler : null);
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, FERMENTATION_VAT_BE, (vat, side) ->
				vat.getControllerBE() instanceof FermentationVatBlockEntity controller ? controller.itemHandler : null);
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, KINETIC_SPRINKLER_BE, (sprinkler, side) -> sprinkler.fluidTank);
	}

	private static ResourceLocation id(String name) {
		return ResourceLocation.fromNamespaceAndPath("solarpunk", name);
	}

	private static void register(String name, Block block, BlockEntityType<?> type) {
		BuiltInRegistries.BLOCK.register(id(name), block);
		BuiltInRegistries.ITEM.register(id(name), new BlockItem(block, new Item.Properties()));
		BuiltInRegistries.BLOCK_ENTITY_TYPE.register(id(name), type);
	}

	private static final class SprinklerBlock extends Block implements IBE {
		SprinklerBlock() {
			super(Properties.of());
		}
	}
}
