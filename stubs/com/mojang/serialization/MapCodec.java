// Stand-in for Mojang's serialization library.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface MapCodec<A> {
	/**
	 * Reads and writes a Gson JsonObject directly, unlike Mojang's MapCodec, which goes through
	 * DynamicOps and returns errors as a DataResult.
	 */
	A decode(JsonObject json);

	void encode(A value, JsonObject json);

	static <A> MapCodec<A> of(Function<JsonObject, A> decoder, BiConsumer<A, JsonObject> encoder) {
		return new MapCodec<>() {
			@Override
			public A decode(JsonObject json) { return decoder.apply(json); }

			@Override
			public void encode(A value, JsonObject json) { encoder.accept(value, json); }
		};
	}

	static <A> MapCodec<A> unit(Supplier<A> value) { return of((json) -> value.get(), (instance, json) -> { }); }

	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

	default Codec<A> codec() {
		return Codec.of((JsonElement json) -> {
			if (!json.isJsonObject()) throw new JsonParseException("Not an object: " + json);
			return decode(json.getAsJsonObject());
		}, (value) -> {
			JsonObject json = new JsonObject();
			encode(value, json);
			return json;
		});
	}
}
