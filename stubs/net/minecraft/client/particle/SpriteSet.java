// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

public interface SpriteSet {
	/**
	 * Gives a ResourceLocation, while Minecraft's returns a TextureAtlasSprite.
	 */
	ResourceLocation get(int age, int lifetime);
}
