// Stand-in for Minecraft: a network buffer with the game's extra reads and writes.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) { super(source); }

	/** Enums travel by ordinal. */
	public void writeEnum(Enum<?> value) { writeInt(value.ordinal()); }

	public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readInt()]; }
}
