// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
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
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
	/** The provider gets the sprites that assets/<ns>/particles/<name>.json names; a missing file or texture fails. */
	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		ResourceLocation id = Registry.of(Registries.PARTICLE_TYPE).getKey(type);
		Minecraft.getInstance().particleProviders.put(type, registration.create(loadSprites(id)));
	}

	private static SpriteSet loadSprites(ResourceLocation id) {
		ClassLoader loader = RegisterParticleProvidersEvent.class.getClassLoader();
		InputStream stream = loader.getResourceAsStream("assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
		if (stream == null) {
			throw new IllegalStateException("Missing particle definition for " + id);
		}
		List<ResourceLocation> textures = new ArrayList<>();
		try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
				ResourceLocation textureId = ResourceLocation.parse(texture.getAsString());
				if (loader.getResource("assets/" + textureId.getNamespace() + "/textures/particle/" + textureId.getPath() + ".png") == null) {
					throw new IllegalStateException("Missing texture " + textureId + " for particle " + id);
				}
				textures.add(textureId);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return (age, lifetime) -> textures.get(lifetime <= 0 ? 0 : Math.min(age * (textures.size() - 1) / lifetime, textures.size() - 1));
	}

	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}
}
