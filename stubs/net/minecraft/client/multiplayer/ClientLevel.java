// Stand-in for Minecraft: the client's world, keeping its particles; nothing is drawn.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public final List<Particle> particles = new ArrayList<>();

	public ClientLevel(long seed) { super(true, seed); }

	public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		addParticle(options, false, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/** Makes the particle through the provider registered for its type. force would skip the distance cut-off, which the stand-in does not have. */
	public void addParticle(ParticleOptions options, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) Minecraft.getInstance().particleProviders.get(options.getType());
		Particle particle = provider == null ? null : provider.createParticle(options, this, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null) particles.add(particle);
	}
}
