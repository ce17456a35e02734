// Stand-in for Minecraft.
package net.minecraft.nbt;

public interface Tag {
	byte TAG_COMPOUND = 10;
	byte TAG_LIST = 9;

	byte getId();
}
