// Stand-in for Minecraft: a textured particle whose sprite follows its age.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class SimpleAnimatedParticle extends TextureSheetParticle {
	protected final SpriteSet sprites;

	/** gravity: how fast the particle falls; a negative value makes it rise. */
	protected SimpleAnimatedParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites, float gravity) {
		super(level, x, y, z);
		this.sprites = sprites;
		this.gravity = gravity;
	}

	public void setColor(int rgb) { setColor((rgb >> 16 & 255) / 255.0f, (rgb >> 8 & 255) / 255.0f, (rgb & 255) / 255.0f); }

	@Override
	public void tick() {
		super.tick();
		setSpriteFromAge(sprites);
	}
}
