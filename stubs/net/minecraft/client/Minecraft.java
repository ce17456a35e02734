// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public Player player;
	public ClientLevel level;
	/**
	 * Providers live here, while Minecraft keeps them in its particle engine.
	 */
	public final Map<ParticleType<?>, ParticleProvider<?>> particleProviders = new HashMap<>();

	public static Minecraft getInstance() { return INSTANCE; }
}
