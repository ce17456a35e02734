// Stand-in for Minecraft: a tag, read from data/<ns>/tags/<registry>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<TagKey<?>, Set<ResourceLocation>> CONTENTS = new ConcurrentHashMap<>();

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	/** True when the tag names the id; a tag with no file is empty. Files of the same tag are merged. */
	public boolean contains(ResourceLocation id) { return CONTENTS.computeIfAbsent(this, TagKey::load).contains(id); }

	/**
	 * Files are always merged and read once; Minecraft honours a "replace" flag and reloads tags.
	 */
	private static Set<ResourceLocation> load(TagKey<?> tag) {
		Set<ResourceLocation> values = new HashSet<>();
		for (JsonObject file : GsonHelper.readAll("data/" + tag.location.getNamespace() + "/tags/" + tag.registry.location().getPath() + "/" + tag.location.getPath() + ".json"))
			file.getAsJsonArray("values").forEach((value) -> values.add(ResourceLocation.parse(value.getAsString())));
		return values;
	}
}
