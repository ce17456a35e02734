// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class Slot {
	public final Container container;
	public final int index;

	/**
	 * Drops x and y, which Minecraft keeps.
	 */
	public Slot(Container container, int index, int x, int y) {
		this.container = container;
		this.index = index;
	}
}
