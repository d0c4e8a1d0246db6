// Stand-in for NeoForge's DeferredRegister: entries registered when the registry's RegisterEvent is posted.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import java.util.*;
import java.util.function.*;


public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean registered;

	protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		return new DeferredRegister<>(registryKey, namespace);
	}

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		if (registered) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
		DeferredHolder<T, I> holder = new DeferredHolder<>(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name));
		entries.put(holder, supplier);
		return holder;
	}

	/**
	 * NeoForge throws IllegalStateException when a DeferredRegister is registered to a second
	 * event bus, but this stub just adds another listener on every call.
	 */
	public void register(IEventBus bus) {
		BuiltInRegistries.registry(registryKey);
		bus.addListener(RegisterEvent.class, this::addEntries);
	}

	private void addEntries(RegisterEvent event) {
		if (!event.getRegistryKey().equals(registryKey)) return;
		registered = true;
		entries.forEach((holder, supplier) -> event.register(registryKey, holder.getId(), supplier::get));
	}

	public Collection<DeferredHolder<T, ? extends T>> getEntries() {
		return Collections.unmodifiableSet(entries.keySet());
	}

	public String getNamespace() {
		return namespace;
	}
}
