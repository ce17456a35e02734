// Stand-in for Minecraft.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) { super(source); }

	/**
	 * Writes a fixed four-byte int, while Minecraft writes a VarInt.
	 */
	public void writeEnum(Enum<?> value) { writeInt(value.ordinal()); }

	public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readInt()]; }
}
