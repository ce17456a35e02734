// Stand-in for Minecraft.
package net.minecraft.world.entity.npc;

import net.minecraft.world.SimpleContainer;

public interface InventoryCarrier {
	SimpleContainer getInventory();
}
