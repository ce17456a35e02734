// Stand-in for Minecraft: a node of saved data (NBT), held in memory.
package net.minecraft.nbt;

public interface Tag {
	byte TAG_COMPOUND = 10;
	byte TAG_LIST = 9;

	byte getId();
}
