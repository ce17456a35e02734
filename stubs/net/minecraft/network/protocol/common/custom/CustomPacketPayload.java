// Stand-in for Minecraft.
package net.minecraft.network.protocol.common.custom;

import io.netty.buffer.ByteBuf;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();

	static <B extends ByteBuf, T extends CustomPacketPayload> StreamCodec<B, T> codec(BiConsumer<T, B> encoder, Function<B, T> decoder) {
		return StreamCodec.of((buffer, value) -> encoder.accept(value, buffer), decoder);
	}

	record Type<T extends CustomPacketPayload>(ResourceLocation id) {
	}
}
