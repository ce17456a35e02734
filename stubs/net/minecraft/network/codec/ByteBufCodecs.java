// Stand-in for Minecraft.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

	static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> codec) {
		return StreamCodec.of((buffer, value) -> {
			buffer.writeBoolean(value.isPresent());
			value.ifPresent((present) -> codec.encode(buffer, present));
		}, (buffer) -> buffer.readBoolean() ? Optional.of(codec.decode(buffer)) : Optional.empty());
	}
}
