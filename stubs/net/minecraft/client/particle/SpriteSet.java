// Stand-in for Minecraft: the textures of a particle type, named by assets/<ns>/particles/<name>.json.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

public interface SpriteSet {
	/** The texture for this point of the particle's life. */
	ResourceLocation get(int age, int lifetime);
}
