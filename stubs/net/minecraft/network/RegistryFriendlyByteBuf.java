// Stand-in for Minecraft: a network buffer that can also carry registry entries.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
