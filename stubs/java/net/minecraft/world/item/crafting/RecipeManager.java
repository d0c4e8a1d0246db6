// Stand-in for Minecraft's RecipeManager: recipe JSON decoded through the registered serializers.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import org.slf4j.*;
import java.util.*;

public class RecipeManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();

	/** Loads every recipe; one that fails to decode is logged and skipped. */
	public void apply(Map<ResourceLocation, JsonElement> jsons) {
		recipes.clear();
		jsons.forEach((id, json) -> {
			try {
				recipes.add(fromJson(id, json.getAsJsonObject()));
			} catch (RuntimeException e) {
				LOGGER.error("Parsing error loading recipe {}", id, e);
			}
		});
	}

	public static RecipeHolder<?> fromJson(ResourceLocation id, JsonObject json) {
		ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
		RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(type);
		if (serializer == null) throw new IllegalArgumentException("Unknown recipe serializer " + type);
		DataResult<? extends Recipe<?>> result = serializer.codec().decode(json);
		return new RecipeHolder<>(id, result.getOrThrow());
	}

	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		return recipes.stream().filter(r -> r.value().getType() == type).map(r -> (RecipeHolder<T>) r).toList();
	}

	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		// Tries recipes even for an empty input; Minecraft returns empty for one.
		return getAllRecipesFor(type).stream().filter(r -> r.value().matches(input, level)).findFirst();
	}
}
