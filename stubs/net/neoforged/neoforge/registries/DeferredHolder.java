// Stand-in for NeoForge: a registry entry that exists once its registry has been registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceKey<R> key;
	private T value;

	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

	/** Fails before the entry has been registered. */
	@Override
	public T get() {
		if (value == null) { throw new NullPointerException("Trying to access unbound value: " + key.location()); }
		return value;
	}

	void bind(T value) { this.value = value; }

	public ResourceLocation getId() { return key.location(); }

	public ResourceKey<R> getKey() { return key; }
}
