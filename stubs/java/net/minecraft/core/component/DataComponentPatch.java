// Stand-in for Minecraft's DataComponentPatch; its Builder writes into the component map it was given.
package net.minecraft.core.component;

import java.util.*;

public final class DataComponentPatch {
	private DataComponentPatch() {}

	public static final class Builder {
		private final Map<DataComponentType<?>, Object> target;

		public Builder(Map<DataComponentType<?>, Object> target) {
			this.target = target;
		}

		public <T> Builder set(DataComponentType<T> type, T value) {
			target.put(type, value);
			return this;
		}
	}
}
