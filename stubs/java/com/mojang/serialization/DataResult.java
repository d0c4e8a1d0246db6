// Stand-in for DataFixerUpper's DataResult: a decoded value or an error message.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public final class DataResult<R> {
	private final R value;
	private final String error;

	private DataResult(R value, String error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value) {
		return new DataResult<>(value, null);
	}

	/**
	 * The message supplier runs at once here; DataFixerUpper keeps it lazy.
	 */
	public static <R> DataResult<R> error(Supplier<String> message) {
		return new DataResult<>(null, message.get());
	}

	public boolean isSuccess() {
		return error == null;
	}

	public Optional<R> result() {
		return isSuccess() ? Optional.ofNullable(value) : Optional.empty();
	}

	public Optional<String> errorMessage() {
		return Optional.ofNullable(error);
	}

	public R getOrThrow() {
		if (error != null) throw new IllegalStateException(error);
		return value;
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return isSuccess() ? success(function.apply(value)) : new DataResult<>(null, error);
	}

	public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) {
		return isSuccess() ? function.apply(value) : new DataResult<>(null, error);
	}
}
