// Stand-in for TFMG's main class: registers the content the mod looks up.
package com.drmangotea.tfmg;

import com.drmangotea.tfmg.base.*;
import com.drmangotea.tfmg.content.electricity.base.*;
import com.drmangotea.tfmg.content.machinery.metallurgy.blast_furnace.*;
import com.drmangotea.tfmg.content.machinery.metallurgy.casting_basin.*;
import com.drmangotea.tfmg.content.machinery.misc.exhaust.*;
import com.drmangotea.tfmg.content.machinery.misc.smokestack.*;
import com.drmangotea.tfmg.content.machinery.vat.base.*;
import com.drmangotea.tfmg.content.machinery.vat.electrode_holder.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.capabilities.*;

/**
 * Registers three single-stack electrode items, seven blocks with block entity types under tfmg
 * ids, and item access to the blast furnace output. TFMG itself registers far more content.
 */
public final class TFMG {
	private static BlockEntityType<BlastFurnaceOutputBlockEntity> blastFurnaceOutput;

	private TFMG() {}

	public static void registerContent() {
		for (String electrode : new String[] {"copper_electrode", "zinc_electrode", "graphite_electrode"})
			BuiltInRegistries.ITEM.register(id(electrode), new Item(new Item.Properties().stacksTo(1)));
		blastFurnaceOutput = block("blast_furnace_output", BlastFurnaceOutputBlockEntity::new);
		block("chemical_vat", VatBlockEntity::new);
		block("electrode_holder", ElectrodeHolderBlockEntity::new);
		block("creative_generator", ElectricBlockEntity::new);
		block("exhaust", ExhaustBlockEntity::new);
		block("smokestack", SmokestackBlockEntity::new);
		block("casting_basin", CastingBasinBlockEntity::new);
	}

	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, blastFurnaceOutput, (output, side) -> output.inventory);
	}

	private static <T extends BlockEntity> BlockEntityType<T> block(String name, TFMGEntityBlock.Factory<T> factory) {
		TFMGEntityBlock<T> block = BuiltInRegistries.BLOCK.register(id(name), new TFMGEntityBlock<>(factory));
		return BuiltInRegistries.BLOCK_ENTITY_TYPE.register(id(name), block.type);
	}

	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("tfmg", path);
	}
}
