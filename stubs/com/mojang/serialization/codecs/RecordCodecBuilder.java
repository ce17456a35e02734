// Stand-in for Mojang's serialization library.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
		this.field = field;
		this.getter = getter;
	}

	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>()).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	private F read(JsonObject json) { return field.decode(json); }

	private void write(O value, JsonObject json) { field.encode(getter.apply(value), json); }

	public static final class Instance<O> {
		/**
		 * Only two- and four-field groups exist here, while Mojang's Instance offers group for one
		 * up to sixteen fields.
		 */
		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
			return new P2<>(f1, f2);
		}

		public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
				RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) { return new P4<>(f1, f2, f3, f4); }
	}

	public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
		public MapCodec<O> apply(Instance<O> instance, BiFunction<T1, T2, O> factory) {
			// Fields are read in order and the first exception ends decoding, while Mojang's
			// builder gathers failures into a DataResult.
			return MapCodec.of((json) -> factory.apply(f1.read(json), f2.read(json)), (value, json) -> {
				f1.write(value, json);
				f2.write(value, json);
			});
		}
	}

	public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
			RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
		public MapCodec<O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> factory) {
			return MapCodec.of((json) -> factory.apply(f1.read(json), f2.read(json), f3.read(json), f4.read(json)), (value, json) -> {
				f1.write(value, json);
				f2.write(value, json);
				f3.write(value, json);
				f4.write(value, json);
			});
		}
	}
}
