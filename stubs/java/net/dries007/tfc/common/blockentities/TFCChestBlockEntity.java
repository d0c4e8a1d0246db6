// Stand-in for TFC's TFCChestBlockEntity: a chest container that refuses large items.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.*;
import net.dries007.tfc.common.blocks.wood.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;


public class TFCChestBlockEntity extends BlockEntity implements Container {
	public static final TagKey<Item> LARGE_ITEMS = TagKey.create(Registries.ITEM, TerraFirmaCraft.id("large_items"));
	private final NonNullList<ItemStack> items;

	public TFCChestBlockEntity(BlockPos pos, BlockState state) {
		super(TerraFirmaCraft.type("chest"), pos, state);
		items = NonNullList.withSize(((TFCChestBlock) state.getBlock()).slots, ItemStack.EMPTY);
	}

	public static boolean isValid(ItemStack stack) {
		return !BuiltInRegistries.ITEM.isIn(LARGE_ITEMS, stack.getItem());
	}

	@Override public int getContainerSize() { return items.size(); }
	@Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
	@Override public ItemStack getItem(int slot) { return items.get(slot); }
	@Override public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }
	/**
	 * Only removal is checked, unlike Minecraft's chest, which also needs the player within reach.
	 */
	@Override public boolean stillValid(Player player) { return !isRemoved(); }
	@Override public void clearContent() { Collections.fill(items, ItemStack.EMPTY); }
	@Override public boolean canPlaceItem(int slot, ItemStack stack) { return isValid(stack); }

	@Override
	public ItemStack removeItem(int slot, int amount) {
		// Marks changed even when the result is empty, unlike Minecraft's chest.
		setChanged();
		return items.get(slot).split(amount);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
		setChanged();
	}
}
