// Stand-in for Minecraft.
package net.minecraft.network.codec;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface StreamCodec<B, V> {
	V decode(B buffer);

	void encode(B buffer, V value);

	static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new StreamCodec<>() {
			@Override
			public V decode(B buffer) { return decoder.apply(buffer); }

			@Override
			public void encode(B buffer, V value) { encoder.accept(buffer, value); }
		};
	}

	default <O> StreamCodec<B, O> apply(Function<StreamCodec<B, V>, StreamCodec<B, O>> operation) {
		return operation.apply(this);
	}

	static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
			Function3<T1, T2, T3, C> factory) {
		StreamCodec<B, Object> nothing = of((buffer, value) -> { }, (buffer) -> null);
		return composite(codec1, getter1, codec2, getter2, codec3, getter3, nothing, (value) -> null, (v1, v2, v3, v4) -> factory.apply(v1, v2, v3));
	}

	static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, StreamCodec<? super B, T3> codec3, Function<C, T3> getter3,
			StreamCodec<? super B, T4> codec4, Function<C, T4> getter4, Function4<T1, T2, T3, T4, C> factory) {
		return of((buffer, value) -> {
			codec1.encode(buffer, getter1.apply(value));
			codec2.encode(buffer, getter2.apply(value));
			codec3.encode(buffer, getter3.apply(value));
			codec4.encode(buffer, getter4.apply(value));
		}, (buffer) -> {
			T1 v1 = codec1.decode(buffer);
			T2 v2 = codec2.decode(buffer);
			T3 v3 = codec3.decode(buffer);
			return factory.apply(v1, v2, v3, codec4.decode(buffer));
		});
	}
}
