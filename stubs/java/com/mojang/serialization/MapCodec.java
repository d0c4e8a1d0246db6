// Stand-in for DataFixerUpper's MapCodec: fields read from and written into one JSON object.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;


public abstract class MapCodec<A> {
	public abstract DataResult<A> decode(JsonObject object);

	/**
	 * Writes into the given object in place; DataFixerUpper's MapCodec encodes through a
	 * RecordBuilder instead.
	 */
	public abstract void encode(A value, JsonObject object);

	public static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder, BiConsumer<A, JsonObject> encoder) {
		return new MapCodec<>() {
			@Override public DataResult<A> decode(JsonObject object) { return decoder.apply(object); }
			@Override public void encode(A value, JsonObject object) { encoder.accept(value, object); }
		};
	}

	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(object -> decode(object).map(to), (value, object) -> encode(from.apply(value), object));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}

	public Codec<A> codec() {
		return Codec.of(json -> json.isJsonObject() ? decode(json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + json),
				value -> {
					JsonObject object = new JsonObject();
					encode(value, object);
					return object;
				});
	}
}
