/*
 * Mod entry point. The loader constructs this class with the mod event bus. The constructor
 * registers both config specs and attaches each deferred registry to that bus. It adds the two
 * Create compat hooks only when a mod with id create is present.
 */
package com.solbeno.materialismcore;

import com.solbeno.materialismcore.compat.TFCChestMountedStorage;
import com.solbeno.materialismcore.compat.TFCFireboxArmInteraction;
import com.solbeno.materialismcore.registry.ModAttachments;
import com.solbeno.materialismcore.registry.ModBlockEntities;
import com.solbeno.materialismcore.registry.ModBlocks;
import com.solbeno.materialismcore.registry.ModCreativeTab;
import com.solbeno.materialismcore.registry.ModDataComponents;
import com.solbeno.materialismcore.registry.ModItems;
import com.solbeno.materialismcore.registry.ModRecipes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MaterialismCore.MOD_ID)
public class MaterialismCore {
	public static final String MOD_ID = "materialismcore";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public MaterialismCore(IEventBus modEventBus, ModContainer modContainer) {
		// Reading ModConfigs here triggers its static initializer, which builds both specs before
		// they are handed to the container.
		modContainer.registerConfig(ModConfig.Type.STARTUP, ModConfigs.STARTUP_SPEC);
		modContainer.registerConfig(ModConfig.Type.COMMON, ModConfigs.COMMON_SPEC);

		// Attaching a deferred registry only queues it on the bus; its entries are created later,
		// when the bus fires the registration events.
		ModAttachments.ATTACHMENT_TYPES.register(modEventBus);
		ModBlocks.BLOCKS.register(modEventBus);
		ModItems.ITEMS.register(modEventBus);
		ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
		ModDataComponents.DATA_COMPONENTS.register(modEventBus);
		ModRecipes.RECIPE_TYPES.register(modEventBus);
		ModRecipes.RECIPE_SERIALIZERS.register(modEventBus);
		ModCreativeTab.CREATIVE_TABS.register(modEventBus);

		// Without Create, both compat registrations are skipped and nothing from them is attached
		// to the bus.
		if (ModList.get().isLoaded("create")) {
			TFCFireboxArmInteraction.register(modEventBus);
			TFCChestMountedStorage.register(modEventBus);
		}

		LOGGER.info("Materialism Core initializing");
	}
}
