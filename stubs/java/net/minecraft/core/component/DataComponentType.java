// Stand-in for Minecraft's DataComponentType: how a component is saved and synced.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public final class DataComponentType<T> {
	private final Codec<T> codec;
	private final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

	private DataComponentType(Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
		this.codec = codec;
		this.streamCodec = streamCodec;
	}

	public static <T> Builder<T> builder() {
		return new Builder<>();
	}

	public Codec<T> codec() { return codec; }
	public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }

	public static final class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

		public Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
			this.streamCodec = streamCodec;
			return this;
		}

		public DataComponentType<T> build() {
			return new DataComponentType<>(codec, streamCodec);
		}
	}
}
