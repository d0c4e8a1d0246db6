// Stand-in for Minecraft's Item: default components and the item hooks the mod overrides.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import java.util.*;


public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public Item(Properties properties) {
		components.putAll(properties.components);
	}

	/** The default components; ModifyDefaultComponentsEvent writes here. */
	public Map<DataComponentType<?>, Object> components() {
		return components;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
		return "item." + id.getNamespace() + "." + id.getPath();
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	public boolean isBarVisible(ItemStack stack) {
		return stack.isDamaged();
	}

	public int getBarWidth(ItemStack stack) {
		// No clamp to 0 through 13, which Minecraft applies.
		return Math.round(13.0F - stack.getDamageValue() * 13.0F / stack.getMaxDamage());
	}

	public int getBarColor(ItemStack stack) {
		// Always green; Minecraft shades from green toward red as damage grows.
		return 0x00FF00;
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
	}

	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return !oldStack.equals(newStack);
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}

	public static class Properties {
		/**
		 * Starts with only max stack size 64; Minecraft's defaults hold more components.
		 */
		final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}

		public Properties stacksTo(int size) {
			return component(DataComponents.MAX_STACK_SIZE, size);
		}

		public Properties durability(int durability) {
			return stacksTo(1).component(DataComponents.MAX_DAMAGE, durability).component(DataComponents.DAMAGE, 0);
		}
	}
}
