// Stand-in for NeoForge's DeferredHolder: an id whose value is looked up once registered.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import java.util.function.*;


public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceKey<? extends Registry<R>> registryKey;
	private final ResourceLocation id;

	protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
		this.registryKey = registryKey;
		this.id = id;
	}

	public ResourceLocation getId() {
		return id;
	}

	public boolean isBound() {
		return BuiltInRegistries.registry(registryKey).containsKey(id);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		if (!isBound()) throw new NullPointerException("Trying to access unbound value: " + id);
		return (T) BuiltInRegistries.registry(registryKey).get(id);
	}

	public T value() {
		return get();
	}
}
