// Stand-in for Minecraft's Registry: ids mapped to values, with tags as id sets.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import java.util.*;
import java.util.function.*;


public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Supplier<T> defaultValue;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new HashMap<>();
	private final Map<TagKey<T>, Set<ResourceLocation>> tags = new HashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key, Supplier<T> defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	/**
	 * Registering an id again silently overwrites it, where Minecraft rejects duplicate ids.
	 */
	public <V extends T> V register(ResourceLocation id, V value) {
		byId.put(id, value);
		byValue.put(value, id);
		return value;
	}

	public T get(ResourceLocation id) {
		T value = byId.get(id);
		return value != null ? value : defaultValue.get();
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public ResourceLocation getKey(T value) {
		return byValue.get(value);
	}

	public Set<ResourceLocation> keySet() {
		return byId.keySet();
	}

	public void bindTag(TagKey<T> tag, ResourceLocation... ids) {
		tags.computeIfAbsent(tag, t -> new HashSet<>()).addAll(Set.of(ids));
	}

	public boolean isIn(TagKey<T> tag, T value) {
		return tags.getOrDefault(tag, Set.of()).contains(getKey(value));
	}
}
