// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancements {
	private final Set<String> granted = new HashSet<>();

	/**
	 * Grants any pair, while Minecraft first checks that both exist.
	 */
	public boolean award(ResourceLocation advancement, String criterion) { return granted.add(advancement + "#" + criterion); }

	public boolean isGranted(ResourceLocation advancement, String criterion) {
		return granted.contains(advancement + "#" + criterion);
	}
}
