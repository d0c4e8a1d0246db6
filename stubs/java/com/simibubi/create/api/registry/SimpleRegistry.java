// Stand-in for Create's SimpleRegistry: values by key, and providers asked for keys with no value.
package com.simibubi.create.api.registry;

import java.util.*;

public class SimpleRegistry<K, V> {
	private final Map<K, V> values = new HashMap<>();
	private final List<Provider<K, V>> providers = new ArrayList<>();

	public void register(K key, V value) {
		values.put(key, value);
	}

	public void registerProvider(Provider<K, V> provider) {
		providers.add(provider);
	}

	public V get(K key) {
		V value = values.get(key);
		for (int i = 0; value == null && i < providers.size(); i++) value = providers.get(i).get(key);
		return value;
	}

	@FunctionalInterface
	public interface Provider<K, V> {
		V get(K key);
	}
}
