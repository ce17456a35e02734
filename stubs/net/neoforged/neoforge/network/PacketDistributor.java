// Stand-in for NeoForge: sends payloads through their registered codec to their handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	/** Sends to every player in the entity's level other than the entity itself. */
	public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		// Every player in the level counts here, not only those NeoForge finds tracking the
		// entity.
		for (Player player : entity.level().players()) {
			if (player != entity) {
				deliver(player, payload);
				for (CustomPacketPayload other : payloads) deliver(player, other);
			}
		}
	}

	private static void deliver(Player player, CustomPacketPayload payload) {
		PayloadRegistrar.Registration<CustomPacketPayload> registration = (PayloadRegistrar.Registration<CustomPacketPayload>) PayloadRegistrar.toClient(payload.type().id());
		if (registration == null) {
			throw new IllegalStateException("Unregistered payload " + payload.type().id());
		}
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		registration.codec().encode(buffer, payload);
		registration.handler().accept(registration.codec().decode(buffer), new Context(player));
	}

	private record Context(Player player) implements IPayloadContext {
		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// Runs the task at once, where NeoForge queues it on the main thread.
			task.run();
			return CompletableFuture.completedFuture(null);
		}
	}
}
