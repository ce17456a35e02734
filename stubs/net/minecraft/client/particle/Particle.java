// Stand-in for Minecraft: a client particle: position, speed, age, lifetime, colour, alpha; nothing is drawn.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
	protected final ClientLevel level;
	protected final RandomSource random = RandomSource.create();
	protected double x;
	protected double y;
	protected double z;
	protected double xd;
	protected double yd;
	protected double zd;
	protected int age;
	protected int lifetime;
	protected float gravity;
	protected float rCol = 1.0f;
	protected float gCol = 1.0f;
	protected float bCol = 1.0f;
	protected float alpha = 1.0f;

	/**
	 * Lifetime starts at 0 here, while Minecraft's constructor picks a random one.
	 */
	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public abstract void render(VertexConsumer buffer, Camera camera, float partialTicks);

	public void tick() {
		// Past its lifetime a particle only stops moving here; Minecraft's removes itself and also
		// applies friction and collision.
		if (age++ >= lifetime) return;
		yd -= 0.04 * gravity;
		x += xd;
		y += yd;
		z += zd;
	}

	public void setColor(float r, float g, float b) {
		rCol = r;
		gCol = g;
		bCol = b;
	}

	protected void setAlpha(float alpha) { this.alpha = alpha; }

	public void setParticleSpeed(double xd, double yd, double zd) {
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
	}

	public int getLifetime() { return lifetime; }

	public Vec3 getPos() { return new Vec3(x, y, z); }

	public int getColor() { return Math.round(rCol * 255) << 16 | Math.round(gCol * 255) << 8 | Math.round(bCol * 255); }

	public float getAlpha() { return alpha; }
}
