// Stand-in for Minecraft: the outcome of a use.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL;

	public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
}
