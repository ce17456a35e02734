// Stand-in for Minecraft: a particle showing a texture from its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends SingleQuadParticle {
	protected ResourceLocation sprite;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

	public void setSpriteFromAge(SpriteSet sprites) { sprite = sprites.get(age, lifetime); }

	public ResourceLocation getSprite() { return sprite; }
}
