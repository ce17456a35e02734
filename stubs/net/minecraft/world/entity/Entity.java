// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
	private static final String ATTACHMENTS = "neoforge:attachments";

	private final EntityType<?> type;
	private final Level level;
	protected final RandomSource random;
	protected UUID uuid;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private int remainingFireTicks;
	public float fallDistance;
	private int ticksFrozen;
	private int airSupply = getMaxAirSupply();
	public boolean noPhysics;
	private boolean removed;
	private Component customName;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private final Map<AttachmentType<?>, Object> syncedAttachments = new HashMap<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.random = RandomSource.create(level.random.nextLong());
		this.uuid = new UUID(random.nextLong(), random.nextLong());
	}

	public EntityType<?> getType() { return type; }

	public Level level() { return level; }

	public UUID getUUID() { return uuid; }

	public RandomSource getRandom() { return random; }

	public double getX() { return position.x; }

	public double getY() { return position.y; }

	public double getZ() { return position.z; }

	public Vec3 position() { return position; }

	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

	public BlockPos blockPosition() { return BlockPos.containing(position); }

	/**
	 * Both rotations are ignored, unlike Minecraft, which sets them too.
	 */
	public void moveTo(BlockPos pos, float yRot, float xRot) { setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }

	public float getBbWidth() { return type.getWidth(); }

	public float getBbHeight() { return type.getHeight(); }

	public AABB getBoundingBox() {
		double half = getBbWidth() / 2.0;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + getBbHeight(), getZ() + half);
	}

	public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }

	public Vec3 getDeltaMovement() { return deltaMovement; }

	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

	public int getRemainingFireTicks() { return remainingFireTicks; }

	public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }

	public void clearFire() { remainingFireTicks = 0; }

	public void resetFallDistance() { fallDistance = 0; }

	public int getTicksFrozen() { return ticksFrozen; }

	public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }

	public int getAirSupply() { return airSupply; }

	public void setAirSupply(int air) { airSupply = air; }

	public int getMaxAirSupply() { return 300; }

	public boolean isAlive() { return !removed; }

	public void discard() {
		removed = true;
		level.removeEntity(this);
	}

	public void setCustomName(Component name) { customName = name; }

	public Component getDisplayName() { return customName != null ? customName : type.getDescription(); }

	/**
	 * Volume and pitch are dropped and the sound is only recorded on the level; Minecraft plays it
	 * to nearby players unless the entity is silent.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) {
		level.playedSounds.add(new Level.PlayedSound(sound, position));
	}

	public void playSound(SoundEvent sound) { playSound(sound, 1.0f, 1.0f); }

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		AttachmentType<T> attachmentType = type.get();
		return (T) attachments.computeIfAbsent(attachmentType, (key) -> attachmentType.create());
	}

	/** Sends the attachment through its stream codec to the client's copy. */
	public <T> void syncData(Supplier<AttachmentType<T>> type) {
		AttachmentType<T> attachmentType = type.get();
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		attachmentType.syncCodec().encode(buffer, getData(type));
		syncedAttachments.put(attachmentType, attachmentType.syncCodec().decode(buffer));
	}

	/** The client's copy of the attachment, or null when it was never synced. */
	public <T> T getSyncedData(Supplier<AttachmentType<T>> type) { return (T) syncedAttachments.get(type.get()); }

	/**
	 * Always writes and returns true; Minecraft returns false and writes nothing for a removed
	 * entity or a type that can't be saved.
	 */
	public boolean saveAsPassenger(CompoundTag tag) {
		tag.putString("id", EntityType.getKey(type).toString());
		addAdditionalSaveData(tag);
		return true;
	}

	public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

	/**
	 * Also writes the base fields, which Minecraft writes in saveWithoutId; there, Entity leaves
	 * this method abstract.
	 */
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putUUID("UUID", uuid);
		tag.put("Pos", vector(position));
		tag.put("Motion", vector(deltaMovement));
		tag.putInt("Fire", remainingFireTicks);
		tag.putFloat("FallDistance", fallDistance);
		tag.putInt("TicksFrozen", ticksFrozen);
		tag.putInt("Air", airSupply);
		// Only the plain text is kept, so styling is lost; Minecraft stores the whole component as
		// JSON.
		if (customName != null) tag.putString("CustomName", customName.getString());
		CompoundTag saved = new CompoundTag();
		attachments.forEach((attachmentType, value) -> {
			if (value instanceof INBTSerializable serializable) {
				saved.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(attachmentType).toString(), serializable.serializeNBT(level.registryAccess()));
			}
		});
		tag.put(ATTACHMENTS, saved);
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
		uuid = tag.getUUID("UUID");
		position = vector(tag.getCompound("Pos"));
		deltaMovement = vector(tag.getCompound("Motion"));
		remainingFireTicks = tag.getInt("Fire");
		fallDistance = tag.getFloat("FallDistance");
		ticksFrozen = tag.getInt("TicksFrozen");
		airSupply = tag.getInt("Air");
		customName = tag.contains("CustomName") ? Component.literal(tag.getString("CustomName")) : null;
		CompoundTag saved = tag.getCompound(ATTACHMENTS);
		for (String key : saved.getAllKeys()) {
			AttachmentType<?> attachmentType = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
			if (attachmentType != null && attachmentType.create() instanceof INBTSerializable serializable) {
				serializable.deserializeNBT(level.registryAccess(), (Tag) saved.get(key));
				attachments.put(attachmentType, serializable);
			}
		}
	}

	private static CompoundTag vector(Vec3 vector) {
		CompoundTag tag = new CompoundTag();
		tag.putDouble("X", vector.x);
		tag.putDouble("Y", vector.y);
		tag.putDouble("Z", vector.z);
		return tag;
	}

	private static Vec3 vector(CompoundTag tag) { return new Vec3(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z")); }
}
