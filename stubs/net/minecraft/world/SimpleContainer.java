// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final ItemStack[] items;

	public SimpleContainer(int size) {
		items = new ItemStack[size];
		clearContent();
	}

	/**
	 * A slot out of range throws here; Minecraft returns the empty stack.
	 */
	public ItemStack getItem(int slot) { return items[slot]; }

	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	@Override
	public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
