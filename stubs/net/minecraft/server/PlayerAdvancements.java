// Stand-in for Minecraft: the advancement criteria a player has been granted.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancements {
	private final Set<String> granted = new HashSet<>();

	/** Grants the criterion; false when it was granted before. */
	public boolean award(ResourceLocation advancement, String criterion) { return granted.add(advancement + "#" + criterion); }

	public boolean isGranted(ResourceLocation advancement, String criterion) {
		return granted.contains(advancement + "#" + criterion);
	}
}
