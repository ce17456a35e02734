// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
	/** The provider gets the sprites that assets/<ns>/particles/<name>.json names; a missing file or texture fails. */
	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		ResourceLocation id = Registry.of(Registries.PARTICLE_TYPE).getKey(type);
		// Sprites are read from the classpath and the provider is stored as soon as this is
		// called, unlike NeoForge, which fills the sprite set when particle resources reload.
		Minecraft.getInstance().particleProviders.put(type, registration.create(loadSprites(id)));
	}

	private static SpriteSet loadSprites(ResourceLocation id) {
		List<JsonObject> files = GsonHelper.readAll("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
		if (files.isEmpty())
			throw new IllegalStateException("Missing particle definition for " + id);
		List<ResourceLocation> textures = new ArrayList<>();
		for (JsonElement texture : files.get(0).getAsJsonArray("textures")) {
			ResourceLocation textureId = ResourceLocation.parse(texture.getAsString());
			if (RegisterParticleProvidersEvent.class.getClassLoader().getResource("assets/" + textureId.getNamespace() + "/textures/particle/" + textureId.getPath() + ".png") == null)
				throw new IllegalStateException("Missing texture " + textureId + " for particle " + id);
			textures.add(textureId);
		}
		return (age, lifetime) -> textures.get(lifetime <= 0 ? 0 : Math.min(age * (textures.size() - 1) / lifetime, textures.size() - 1));
	}

	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}
}
