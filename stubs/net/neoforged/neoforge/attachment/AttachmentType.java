// Stand-in for NeoForge: a kind of data attached to entities, made from a default and saved when serializable.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.Nullable;

public final class AttachmentType<T> {
	private final Supplier<T> defaultValue;
	@Nullable
	private final StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;
	private final boolean copyOnDeath;

	private AttachmentType(Builder<T> builder) {
		this.defaultValue = builder.defaultValue;
		this.syncCodec = builder.syncCodec;
		this.copyOnDeath = builder.copyOnDeath;
	}

	/** An attachment that saves and loads itself through INBTSerializable. */
	public static <S extends INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValue) {
		return new Builder<>(defaultValue);
	}

	/** A new value from the default. */
	public T create() { return defaultValue.get(); }

	@Nullable
	public StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec() { return syncCodec; }

	/** Whether a player's value carries over to the player after death. */
	public boolean copyOnDeath() { return copyOnDeath; }

	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;
		private boolean copyOnDeath;

		private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

		public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
			syncCodec = codec;
			return this;
		}

		public Builder<T> copyOnDeath() {
			copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() { return new AttachmentType<>(this); }
	}
}
