// Stand-in for NeoForge.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
	private final Supplier<T> defaultValue;
	private final StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

	private AttachmentType(Builder<T> builder) {
		this.defaultValue = builder.defaultValue;
		this.syncCodec = builder.syncCodec;
	}

	/**
	 * Sets no serializer; NeoForge's builder adds one that calls the value's NBT methods.
	 */
	public static <S extends INBTSerializable<?>> Builder<S> serializable(Supplier<S> defaultValue) {
		return new Builder<>(defaultValue);
	}

	public T create() { return defaultValue.get(); }

	public StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec() { return syncCodec; }

	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

		private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

		public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
			syncCodec = codec;
			return this;
		}

		/** Keeps a player's value after death; the stand-in has no player respawn. */
		public Builder<T> copyOnDeath() { return this; }

		public AttachmentType<T> build() { return new AttachmentType<>(this); }
	}
}
