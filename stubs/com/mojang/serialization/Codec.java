// Stand-in for Mojang's serialization library.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
	Codec<Integer> INT = of((json) -> primitive(json, JsonPrimitive::isNumber).getAsInt(), JsonPrimitive::new);
	Codec<Boolean> BOOL = of((json) -> primitive(json, JsonPrimitive::isBoolean).getAsBoolean(), JsonPrimitive::new);
	Codec<String> STRING = of((json) -> primitive(json, JsonPrimitive::isString).getAsString(), JsonPrimitive::new);

	/**
	 * Reads only Gson JSON and throws JsonParseException on a bad value, unlike DataFixerUpper's
	 * Codec, which decodes through any DynamicOps and reports failures in a DataResult.
	 */
	A decode(JsonElement json);

	JsonElement encode(A value);

	/**
	 * Takes the decoder first, while DataFixerUpper's Codec.of takes the encoder first.
	 */
	static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
		return new Codec<>() {
			@Override
			public A decode(JsonElement json) { return decoder.apply(json); }

			@Override
			public JsonElement encode(A value) { return encoder.apply(value); }
		};
	}

	private static JsonPrimitive primitive(JsonElement json, java.util.function.Predicate<JsonPrimitive> kind) {
		if (json instanceof JsonPrimitive primitive && kind.test(primitive)) return primitive;
		throw new JsonParseException("Unexpected value " + json);
	}

	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return of((json) -> to.apply(decode(json)), (value) -> encode(from.apply(value)));
	}

	default Codec<List<A>> listOf() {
		return of((json) -> {
			if (!json.isJsonArray()) throw new JsonParseException("Not a list: " + json);
			List<A> values = new ArrayList<>();
			json.getAsJsonArray().forEach((element) -> values.add(decode(element)));
			return values;
		}, (values) -> {
			JsonArray array = new JsonArray();
			values.forEach((value) -> array.add(encode(value)));
			return array;
		});
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of((json) -> {
			if (!json.has(name)) throw new JsonParseException("Missing field " + name);
			return decode(json.get(name));
		}, (value, json) -> json.add(name, encode(value)));
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return MapCodec.of((json) -> json.has(name) ? Optional.of(decode(json.get(name))) : Optional.empty(),
				(value, json) -> value.ifPresent((present) -> json.add(name, encode(present))));
	}

	default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return of((json) -> {
			if (!json.isJsonObject() || !json.getAsJsonObject().has(typeKey)) {
				throw new JsonParseException("Missing " + typeKey + " in " + json);
			}
			JsonObject object = json.getAsJsonObject();
			return codec.apply(decode(object.get(typeKey))).decode(object);
		}, (value) -> {
			A kind = type.apply(value);
			JsonObject object = new JsonObject();
			object.add(typeKey, encode(kind));
			((MapCodec<E>) codec.apply(kind)).encode(value, object);
			return object;
		});
	}
}
