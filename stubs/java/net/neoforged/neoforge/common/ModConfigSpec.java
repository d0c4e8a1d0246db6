// Stand-in for NeoForge's ModConfigSpec: values give their defaults until set.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = List.copyOf(values);
	}

	public List<ConfigValue<?>> getValues() {
		return values;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();

		/**
		 * Comments are dropped in this stub; NeoForge writes them into the config file.
		 */
		public Builder comment(String... comment) { return this; }
		public Builder push(String name) { path.add(name); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}

		private String path(String name) {
			List<String> full = new ArrayList<>(path);
			full.add(name);
			return String.join(".", full);
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(path(name), defaultValue, v -> v >= min && v <= max));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(path(name), defaultValue, v -> v >= min && v <= max));
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(path(name), defaultValue));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
														   Supplier<T> newElement, Predicate<Object> elementValidator) {
			return add(new ConfigValue<>(path(name), defaultValue, list -> list.stream().allMatch(elementValidator)));
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(values);
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final String path;
		private final T defaultValue;
		private final Predicate<T> validator;
		private T value;

		ConfigValue(String path, T defaultValue, Predicate<T> validator) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.validator = validator;
		}

		public String getPath() { return path; }
		public T getDefault() { return defaultValue; }

		@Override
		public T get() {
			// Falls back to the default; NeoForge throws instead when the config has not been
			// loaded yet.
			return value != null ? value : defaultValue;
		}

		/** Sets the value; one the spec does not allow reads as the default, as a corrected config would. */
		public void set(T value) {
			this.value = value != null && validator.test(value) ? value : null;
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, int defaultValue, Predicate<Integer> validator) { super(path, defaultValue, validator); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, double defaultValue, Predicate<Double> validator) { super(path, defaultValue, validator); }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, boolean defaultValue) { super(path, defaultValue, v -> true); }
	}
}
