// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public class SimpleAnimatedParticle extends SingleQuadParticle {
	protected final SpriteSet sprites;
	protected ResourceLocation sprite;

	/** gravity: how fast the particle falls; a negative value makes it rise. */
	protected SimpleAnimatedParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites, float gravity) {
		super(level, x, y, z);
		this.sprites = sprites;
		this.gravity = gravity;
	}

	public void setColor(int rgb) {
		setColor((rgb >> 16 & 255) / 255.0f, (rgb >> 8 & 255) / 255.0f, (rgb & 255) / 255.0f);
	}

	public void setSpriteFromAge(SpriteSet sprites) { sprite = sprites.get(age, lifetime); }

	public ResourceLocation getSprite() { return sprite; }

	@Override
	public void tick() {
		// No fading here, unlike Minecraft's, which fades alpha and colour over the second half of
		// life.
		super.tick();
		setSpriteFromAge(sprites);
	}
}
