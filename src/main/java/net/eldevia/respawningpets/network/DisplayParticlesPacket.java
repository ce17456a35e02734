/*
 * Packet from server to clients that carries an entity position, its bounding-box width and
 * height, and which effect to show. send builds it from an entity and sends it to the players
 * tracking that entity. On the client, handle moves the work onto the main thread and passes the
 * fields to the proxy. write and the buffer constructor must read and write the fields in the same
 * order.
 */
package net.eldevia.respawningpets.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.eldevia.respawningpets.RespawningPets;

public record DisplayParticlesPacket(double x, double y, double z, float xSize, float ySize, DisplayType displayType) implements CustomPacketPayload
{
	
	/**
	 * The payload id under the mod's namespace, which must match the id it is registered with.
	 */
	public static final Type<DisplayParticlesPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(RespawningPets.MODID, "display_particles"));
	/**
	 * Encoding uses write and decoding uses the buffer constructor, so those two define the wire
	 * format.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, DisplayParticlesPacket> STREAM_CODEC = CustomPacketPayload.codec(DisplayParticlesPacket::write, DisplayParticlesPacket::new);
	
	
	/**
	 * Reads three doubles, two floats and then the enum, in the same order that write uses.
	 */
	public DisplayParticlesPacket(FriendlyByteBuf buffer)
	{
		this(buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readFloat(), buffer.readFloat(), buffer.readEnum(DisplayType.class));
	}
	
	public static void send(Entity entity, DisplayType displayType)
	{
		PacketDistributor.sendToPlayersTrackingEntity(entity, new DisplayParticlesPacket(entity.getX(), entity.getY(), entity.getZ(), entity.getBbWidth(), entity.getBbHeight(), displayType));
	}
	
	
	public void write(FriendlyByteBuf buffer)
	{
		buffer.writeDouble(x());
		buffer.writeDouble(y());
		buffer.writeDouble(z());
		buffer.writeFloat(xSize());
		buffer.writeFloat(ySize());
		// writeEnum sends the constant's ordinal, so reordering DisplayType changes what received
		// packets decode to.
		buffer.writeEnum(displayType());
	}
	
	@Override
	public Type<? extends CustomPacketPayload> type()
	{
		return TYPE;
	}
	
	
	/**
	 * Payloads arrive off the main thread, so enqueueWork runs the proxy call on the main thread,
	 * where the world can be touched.
	 */
	public static void handle(DisplayParticlesPacket packet, IPayloadContext context)
	{
		context.enqueueWork(
				() -> RespawningPets.PROXY.handleDisplayParticles(packet.x(), packet.y(), packet.z(), packet.xSize(), packet.ySize(), packet.displayType())
		);
	}
	
	
	/**
	 * Sent by ordinal, so new constants belong at the end.
	 */
	public enum DisplayType
	{
		CHARM_USE,
		CHARM_ENABLE,
		CHARM_DISABLE,
		RESPAWN
	}
}
