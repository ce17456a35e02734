// Stand-in for Minecraft.
package net.minecraft.core;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.network.codec.StreamCodec;

public class UUIDUtil {
	public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of((buffer, uuid) -> {
		buffer.writeLong(uuid.getMostSignificantBits());
		buffer.writeLong(uuid.getLeastSignificantBits());
	}, (buffer) -> new UUID(buffer.readLong(), buffer.readLong()));
}
