// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Registry<T> {
	private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();

	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

	private Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public static synchronized <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) REGISTRIES.computeIfAbsent(key, (k) -> new Registry<>(key));
	}

	public static synchronized List<Registry<?>> all() { return new ArrayList<>(REGISTRIES.values()); }

	public ResourceKey<? extends Registry<T>> key() { return key; }

	public <V extends T> V register(ResourceLocation id, V value) {
		if (byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		}
		byId.put(id, value);
		// A value registered under a second id is not refused; the later id replaces the earlier,
		// while Minecraft's registry rejects duplicate values.
		ids.put(value, id);
		return value;
	}

	public T get(ResourceLocation id) { return byId.get(id); }

	public ResourceLocation getKey(T value) { return ids.get(value); }

	public Collection<ResourceLocation> keySet() { return byId.keySet(); }

	public Codec<T> byNameCodec() {
		return ResourceLocation.CODEC.xmap((id) -> {
			T value = get(id);
			// Throws here rather than reporting a DataResult error.
			if (value == null) throw new IllegalArgumentException("Unknown id " + id + " in " + key.location());
			return value;
		}, this::getKey);
	}
}
