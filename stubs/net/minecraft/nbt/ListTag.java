// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts mixed tag types, while Minecraft's ListTag refuses elements of another type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public byte getId() { return TAG_LIST; }

	public byte getElementType() { return isEmpty() ? 0 : get(0).getId(); }

	public CompoundTag getCompound(int index) {
		return index >= 0 && index < size() && get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
	}
}
