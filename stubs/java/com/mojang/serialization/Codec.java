// Stand-in for DataFixerUpper's Codec, reading and writing Gson JSON.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.function.*;


/**
 * encodeStart here returns the JSON itself and cannot report a failure, unlike DataFixerUpper,
 * whose encodeStart takes a DynamicOps and returns a DataResult.
 */
public interface Codec<A> {
	DataResult<A> parse(JsonElement json);

	JsonElement encodeStart(A value);

	static <A> Codec<A> of(Function<JsonElement, DataResult<A>> decoder, Function<A, JsonElement> encoder) {
		return new Codec<>() {
			@Override public DataResult<A> parse(JsonElement json) { return json == null ? DataResult.error(() -> "Missing value") : decoder.apply(json); }
			@Override public JsonElement encodeStart(A value) { return encoder.apply(value); }
		};
	}

	private static <N> Codec<N> number(Function<JsonPrimitive, N> read) {
		return of(json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
				? DataResult.success(read.apply(json.getAsJsonPrimitive()))
				: DataResult.error(() -> "Not a number: " + json), value -> new JsonPrimitive((Number) value));
	}

	Codec<Integer> INT = number(JsonPrimitive::getAsInt);
	Codec<Long> LONG = number(JsonPrimitive::getAsLong);
	Codec<Float> FLOAT = number(JsonPrimitive::getAsFloat);
	Codec<Boolean> BOOL = of(json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
			? DataResult.success(json.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + json), JsonPrimitive::new);
	Codec<String> STRING = of(json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
			? DataResult.success(json.getAsString()) : DataResult.error(() -> "Not a string: " + json), JsonPrimitive::new);

	static Codec<Integer> intRange(int min, int max) {
		return INT.validate(v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"));
	}

	static Codec<Float> floatRange(float min, float max) {
		return FLOAT.validate(v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"));
	}

	static <F, S> MapCodec<Pair<F, S>> mapPair(MapCodec<F> first, MapCodec<S> second) {
		return MapCodec.of(object -> first.decode(object).flatMap(f -> second.decode(object).map(s -> Pair.of(f, s))),
				(pair, object) -> {
					first.encode(pair.getFirst(), object);
					second.encode(pair.getSecond(), object);
				});
	}

	/**
	 * The check runs only when parsing in this stub, so out-of-range values still encode;
	 * DataFixerUpper's validate runs it on encode as well.
	 */
	default Codec<A> validate(Function<A, DataResult<A>> check) {
		return of(json -> parse(json).flatMap(check), this::encodeStart);
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(json -> parse(json).map(to), value -> encodeStart(from.apply(value)));
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of(object -> object.has(name) ? parse(object.get(name)) : DataResult.error(() -> "No key " + name),
				(value, object) -> object.add(name, encodeStart(value)));
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return MapCodec.of(object -> object.has(name) ? parse(object.get(name)).map(Optional::of) : DataResult.success(Optional.empty()),
				(value, object) -> value.ifPresent(v -> object.add(name, encodeStart(v))));
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue),
				value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value));
	}
}
