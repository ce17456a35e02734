// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
	SlotAccess NULL = new SlotAccess() {
		@Override
		public ItemStack get() { return ItemStack.EMPTY; }

		@Override
		public boolean set(ItemStack item) { return false; }
	};

	ItemStack get();

	boolean set(ItemStack item);
}
