// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the items its generator lists.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
import java.util.*;
import java.util.function.*;


public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> icon;
	private final DisplayItemsGenerator generator;
	private final List<ItemStack> displayItems = new ArrayList<>();

	private CreativeModeTab(Builder builder) {
		this.displayName = builder.title;
		this.icon = builder.icon;
		this.generator = builder.generator;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Component getDisplayName() { return displayName; }
	public ItemStack getIconItem() { return icon.get(); }
	public List<ItemStack> getDisplayItems() { return displayItems; }

	public void buildContents(ItemDisplayParameters parameters) {
		displayItems.clear();
		// Adds stacks as given; Minecraft rejects a stack whose count is not 1 or that is already
		// listed.
		generator.accept(parameters, displayItems::add);
	}

	public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {}

	@FunctionalInterface
	public interface Output {
		/**
		 * Minecraft's output also takes a tab visibility here.
		 */
		void accept(ItemStack stack);

		default void accept(ItemLike item) {
			accept(new ItemStack(item));
		}
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public static class Builder {
		private Component title = Component.empty();
		private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
		private DisplayItemsGenerator generator = (parameters, output) -> {};

		public Builder title(Component title) { this.title = title; return this; }
		public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
		public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
		public CreativeModeTab build() { return new CreativeModeTab(this); }
	}
}
