// Stand-in for DataFixerUpper's RecordCodecBuilder: records built from named fields.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;


public final class RecordCodecBuilder<O, F> {
	final MapCodec<F> field;
	final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
		this.field = field;
		this.getter = getter;
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
		return mapCodec(builder).codec();
	}

	@SuppressWarnings("unchecked")
	static <O> MapCodec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
		return MapCodec.of(object -> {
			Object[] values = new Object[fields.size()];
			for (int i = 0; i < values.length; i++) {
				DataResult<?> result = fields.get(i).field.decode(object);
				// Returns the first failing field's message and stops, while DataFixerUpper joins
				// the errors of every field.
				if (!result.isSuccess()) return DataResult.error(() -> result.errorMessage().get());
				values[i] = result.getOrThrow();
			}
			return DataResult.success(constructor.apply(values));
		}, (value, object) -> {
			for (RecordCodecBuilder<O, ?> field : fields) ((RecordCodecBuilder<O, Object>) field).encodeInto(value, object);
		});
	}

	private void encodeInto(O value, JsonObject object) {
		field.encode(getter.apply(value), object);
	}

	public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }

	public interface Function4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }

	/**
	 * Groups only two, three or four fields, while DataFixerUpper's Instance takes up to sixteen.
	 */
	public static final class Instance<O> {
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new P2<>(a, b);
		}

		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(a, b, c);
		}

		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
												   RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new P4<>(a, b, c, d);
		}
	}

	public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		@SuppressWarnings("unchecked")
		public MapCodec<O> apply(Instance<O> instance, java.util.function.BiFunction<A, B, O> constructor) {
			return build(List.of(a, b), v -> constructor.apply((A) v[0], (B) v[1]));
		}
	}

	public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		@SuppressWarnings("unchecked")
		public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
			return build(List.of(a, b, c), v -> constructor.apply((A) v[0], (B) v[1], (C) v[2]));
		}
	}

	public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
		@SuppressWarnings("unchecked")
		public MapCodec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> constructor) {
			return build(List.of(a, b, c, d), v -> constructor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]));
		}
	}
}
