// Stand-in for NeoForge's ItemCapability: answers from the providers RegisterCapabilitiesEvent recorded.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import java.util.*;


public final class ItemCapability<T, C> {
	private final ResourceLocation name;
	/**
	 * One provider per item, so the last one registered wins; NeoForge keeps them all and asks
	 * each in turn until one answers.
	 */
	final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

	private ItemCapability(ResourceLocation name) {
		this.name = name;
	}

	public static <T> ItemCapability<T, Void> createVoid(ResourceLocation name, Class<T> type) {
		return new ItemCapability<>(name);
	}

	public ResourceLocation name() {
		return name;
	}

	public T getCapability(ItemStack stack, C context) {
		ICapabilityProvider<ItemStack, C, T> provider = providers.get(stack.getItem());
		return provider == null ? null : provider.getCapability(stack, context);
	}
}
