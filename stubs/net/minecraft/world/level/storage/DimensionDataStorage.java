// Stand-in for Minecraft: a world's saved data by name, saved in memory, not on disk.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final HolderLookup.Provider registries;
	private final Map<String, CompoundTag> saved;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(HolderLookup.Provider registries, Map<String, CompoundTag> saved) {
		this.registries = registries;
		this.saved = new HashMap<>(saved);
	}

	/** The data under the name: loaded once, from its saved tag when there is one, else made new. */
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, (key) -> saved.containsKey(key)
				? factory.deserializer().apply(saved.get(key), registries) : factory.constructor().get());
	}

	public Map<String, CompoundTag> save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) saved.put(name, data.save(new CompoundTag(), registries));
		});
		return new HashMap<>(saved);
	}
}
