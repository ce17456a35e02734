// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	@Override
	public byte getId() { return TAG_COMPOUND; }

	public Set<String> getAllKeys() { return values.keySet(); }

	public boolean contains(String key) { return values.containsKey(key); }

	/**
	 * Gives null for values stored by the typed put methods, which are held unwrapped; Minecraft's
	 * get returns their tag.
	 */
	public Tag get(String key) { return values.get(key) instanceof Tag tag ? tag : null; }

	public void put(String key, Tag tag) { values.put(key, tag); }

	/**
	 * Stored as a UUID object here, while Minecraft stores an array of four ints.
	 */
	public void putUUID(String key, UUID value) { values.put(key, value); }

	public void putLong(String key, long value) { values.put(key, value); }

	public void putInt(String key, int value) { values.put(key, value); }

	public void putFloat(String key, float value) { values.put(key, value); }

	public void putDouble(String key, double value) { values.put(key, value); }

	public void putBoolean(String key, boolean value) { values.put(key, value); }

	public void putString(String key, String value) { values.put(key, value); }

	public boolean hasUUID(String key) { return values.get(key) instanceof UUID; }

	/** Fails when the key holds no UUID, as the game's reader does. */
	public UUID getUUID(String key) {
		if (values.get(key) instanceof UUID uuid) return uuid;
		throw new IllegalArgumentException("No UUID under " + key);
	}

	/**
	 * Only a value put as a long is returned, so putInt then getLong gives 0, while Minecraft
	 * converts any numeric tag.
	 */
	public long getLong(String key) { return values.get(key) instanceof Long value ? value : 0L; }

	public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }

	public float getFloat(String key) { return values.get(key) instanceof Float value ? value : 0.0f; }

	public double getDouble(String key) { return values.get(key) instanceof Double value ? value : 0.0; }

	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }

	public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }

	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
	}

	public ListTag getList(String key, int type) {
		if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == type)) return list;
		return new ListTag();
	}

	@Override
	public String toString() { return values.toString(); }
}
