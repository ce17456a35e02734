// Stand-in for Minecraft.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	/** overrideLimiter: ignore the client's particle limits, which the stand-in does not have. */
	protected ParticleType(boolean overrideLimiter) { }
}
