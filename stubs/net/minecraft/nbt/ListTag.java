// Stand-in for Minecraft: a list of saved-data tags of one kind.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public byte getId() { return TAG_LIST; }

	/** The kind of the elements, 0 for an empty list. */
	public byte getElementType() { return isEmpty() ? 0 : get(0).getId(); }

	/** The compound at the index, or an empty one when there is none there. */
	public CompoundTag getCompound(int index) {
		return index >= 0 && index < size() && get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
	}
}
