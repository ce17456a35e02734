// Stand-in for Minecraft: a left (PRIMARY) or right (SECONDARY) click in an inventory.
package net.minecraft.world.inventory;

public enum ClickAction {
	PRIMARY, SECONDARY
}
