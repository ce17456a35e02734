// Stand-in for NeoForge.
package net.neoforged.neoforge.network.registration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
	private static final Map<ResourceLocation, Registration<?>> TO_CLIENT = new ConcurrentHashMap<>();

	private final String version;

	public PayloadRegistrar(String version) { this.version = version; }

	public PayloadRegistrar versioned(String version) { return new PayloadRegistrar(version); }

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		// A repeated id replaces the earlier registration here, whereas NeoForge rejects a
		// duplicate payload id.
		TO_CLIENT.put(type.id(), new Registration<>(codec, handler, version));
		return this;
	}

	public static Registration<?> toClient(ResourceLocation id) { return TO_CLIENT.get(id); }

	public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler, String version) {
	}
}
