// Stand-in for Minecraft's BuiltInRegistries; REGISTRIES finds any registry by its key, made on first use.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
import java.util.*;
import java.util.function.*;


public final class BuiltInRegistries {
	public static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE, () -> null);
	public static final Registry<Block> BLOCK = create(Registries.BLOCK, () -> Blocks.AIR);
	public static final Registry<Fluid> FLUID = create(Registries.FLUID, () -> Fluids.EMPTY);
	public static final Registry<Item> ITEM = create(Registries.ITEM, () -> Items.AIR);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE, () -> null);
	public static final Registry<RecipeType<?>> RECIPE_TYPE = create(Registries.RECIPE_TYPE, () -> null);
	public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = create(Registries.RECIPE_SERIALIZER, () -> null);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB, () -> null);

	private BuiltInRegistries() {}

	private static <T> Registry<T> create(ResourceKey<Registry<T>> key, Supplier<T> defaultValue) {
		Registry<T> registry = new Registry<>(key, defaultValue);
		REGISTRIES.put(key, registry);
		return registry;
	}

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
		// An unknown key gets a new, empty registry with a null default, where Minecraft's
		// registry of registries only holds registries created at bootstrap.
		return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>(key, () -> null));
	}
}
