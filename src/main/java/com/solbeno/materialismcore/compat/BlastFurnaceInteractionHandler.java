package com.solbeno.materialismcore.compat;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.IItemHandler;

/** Right-clicking TFMG's blast furnace with a stack puts as much of it in as the furnace takes. */
public final class BlastFurnaceInteractionHandler {
	private static final ResourceLocation BLAST_FURNACE = ResourceLocation.fromNamespaceAndPath("tfmg", "blast_furnace_output");

	private BlastFurnaceInteractionHandler() {}

	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		Level level = event.getLevel();
		ItemStack held = event.getItemStack();
		if (level.isClientSide || held.isEmpty()
				|| !BLAST_FURNACE.equals(BuiltInRegistries.BLOCK.getKey(level.getBlockState(event.getPos()).getBlock())))
			return;
		IItemHandler furnace = level.getCapability(Capabilities.ItemHandler.BLOCK, event.getPos(), event.getFace());
		if (furnace == null) return;

		// Each slot takes what it can of what is left; the hand shrinks by the total taken.
		ItemStack rest = held.copy();
		for (int slot = 0; slot < furnace.getSlots() && !rest.isEmpty(); slot++)
			rest = furnace.insertItem(slot, rest, false);
		int inserted = held.getCount() - rest.getCount();
		if (inserted <= 0) return;
		held.shrink(inserted);
		event.setCancellationResult(InteractionResult.SUCCESS);
		event.setCanceled(true);
	}
}
