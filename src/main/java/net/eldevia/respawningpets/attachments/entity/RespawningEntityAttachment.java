/*
 * Holds per-entity respawn state (a can-respawn flag, an enabled flag and an optional following
 * player) and static helpers that apply entity-type rules before reading or writing that state.
 * Owned pets report their owner as the following player, and the CANT_RESPAWN and ALWAYS_RESPAWN
 * tags override the stored flag. The static setters write the attachment and then call syncData,
 * so clients receive the new values through STREAM_CODEC. serializeNBT and deserializeNBT save and
 * load the same three fields.
 */
package net.eldevia.respawningpets.attachments.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.eldevia.respawningpets.attachments.ModAttachmentTypes;
import net.eldevia.respawningpets.data.ModEntityTypeTags;

import org.jetbrains.annotations.Nullable;

public class RespawningEntityAttachment implements INBTSerializable<CompoundTag> {
  
  /**
   * The wire order is canRespawn, enabled, then an optional UUID, and the reader decodes fields in
   * this same order.
   */
  public static final StreamCodec<RegistryFriendlyByteBuf, RespawningEntityAttachment> STREAM_CODEC = StreamCodec.composite(
      ByteBufCodecs.BOOL, RespawningEntityAttachment::canRespawn,
      ByteBufCodecs.BOOL, RespawningEntityAttachment::isEnabled,
      UUIDUtil.STREAM_CODEC.apply(ByteBufCodecs::optional), RespawningEntityAttachment::getFollowingPlayerOptional,
      (canRespawn, enabled, followingPlayer) -> new RespawningEntityAttachment(canRespawn, enabled, followingPlayer)
  );
  
  protected boolean canRespawn;
  /**
   * Starts true, so entities with no saved data are enabled, while canRespawn starts false.
   */
  protected boolean enabled = true;
  @Nullable
  protected UUID followingPlayer;
  
  public RespawningEntityAttachment() { }
  
  public RespawningEntityAttachment(boolean canRespawn, boolean enabled, Optional<UUID> followingPlayer) {
    this.canRespawn = canRespawn;
    this.enabled = enabled;
    this.followingPlayer = followingPlayer.orElse(null);
  }
  
  /**
   * Ownable entities always pass. Any other type fails if it is tagged DISALLOWED_MOBS, and an
   * enemy passes only if it is tagged ALLOWED_ENEMIES. For example, an untagged Enemy returns
   * false and an untagged non-enemy returns true.
   */
  public static boolean isAllowed(Entity entity) {
    if (entity instanceof OwnableEntity) return true;
    
    return !entity.getType().is(ModEntityTypeTags.DISALLOWED_MOBS)
        && (!(entity instanceof Enemy) || entity.getType().is(ModEntityTypeTags.ALLOWED_ENEMIES));
  }
  
  public static boolean canFollowPlayer(Entity entity, UUID player) {
    // For an owned pet only the owner qualifies; an ownable entity with no owner has a null owner
    // UUID, so equals returns false.
    if (entity instanceof OwnableEntity pet) return player.equals(pet.getOwnerUUID());
    
    return isAllowed(entity);
  }
  
  @Nullable
  public static UUID getFollowingPlayer(Entity entity) {
    // Owned pets report their owner rather than stored data, and the result is null when they have
    // no owner.
    if (entity instanceof OwnableEntity pet) return pet.getOwnerUUID();
    
    if (isAllowed(entity)) return entity.getData(ModAttachmentTypes.RESPAWNING_ENTITY).getFollowingPlayer();
    
    return null; // prevent trying to set components to non-allowed objects
  }
  
  public static void setFollowingPlayer(Entity entity, @Nullable UUID player) {
    if (entity instanceof OwnableEntity) return; // can't force-set following player for pet if they're already set as owned
    
    if (isAllowed(entity)) {
      entity.getData(ModAttachmentTypes.RESPAWNING_ENTITY).setFollowingPlayer(player);
      // Resends the attachment so clients see the new player.
      entity.syncData(ModAttachmentTypes.RESPAWNING_ENTITY);
    }
  }
  
  public static boolean canRespawn(Entity entity) {
    // Order matters: CANT_RESPAWN wins over ALWAYS_RESPAWN when a type carries both tags, and only
    // types with neither tag fall back to the stored flag.
    if (!isAllowed(entity)) return false;
    
    if (entity.getType().is(ModEntityTypeTags.CANT_RESPAWN)) return false;
    
    if (entity.getType().is(ModEntityTypeTags.ALWAYS_RESPAWN)) return true;
    
    return entity.getData(ModAttachmentTypes.RESPAWNING_ENTITY).canRespawn();
  }
  
  public static void setRespawn(Entity entity, boolean value) {
    // Tagged types ignore the call, because canRespawn never reads their stored flag.
    if (!isAllowed(entity) || entity.getType().is(ModEntityTypeTags.CANT_RESPAWN) || entity.getType().is(ModEntityTypeTags.ALWAYS_RESPAWN)) return;
    
    entity.getData(ModAttachmentTypes.RESPAWNING_ENTITY).setCanRespawn(value);
    entity.syncData(ModAttachmentTypes.RESPAWNING_ENTITY);
  }
  
  public static boolean isEnabled(Entity entity) {
    if (!isAllowed(entity)) return false;
    
    // ALWAYS_RESPAWN is not checked here, so an always-respawning type can still be disabled.
    if (entity.getType().is(ModEntityTypeTags.CANT_RESPAWN)) return false;
    
    return entity.getData(ModAttachmentTypes.RESPAWNING_ENTITY).isEnabled();
  }
  
  public static void setEnabled(Entity entity, boolean value) {
    // Unlike setRespawn, this setter lets ALWAYS_RESPAWN types be toggled.
    if (!isAllowed(entity) || entity.getType().is(ModEntityTypeTags.CANT_RESPAWN)) return;
    
    entity.getData(ModAttachmentTypes.RESPAWNING_ENTITY).setEnabled(value);
    entity.syncData(ModAttachmentTypes.RESPAWNING_ENTITY);
  }
  
  public boolean canRespawn() { return canRespawn; }
  
  public void setCanRespawn(boolean value) { canRespawn = value; }
  
  public boolean isEnabled() { return enabled; }
  
  public void setEnabled(boolean value) { enabled = value; }
  
  @Nullable
  public UUID getFollowingPlayer() { return followingPlayer; }
  
  public Optional<UUID> getFollowingPlayerOptional() { return Optional.ofNullable(followingPlayer); }
  
  public void setFollowingPlayer(@Nullable UUID player) { followingPlayer = player; }
  
  @Override
  public CompoundTag serializeNBT(HolderLookup.Provider provider) {
    CompoundTag nbt = new CompoundTag();
    nbt.putBoolean("CanRespawn", canRespawn);
    nbt.putBoolean("Enabled", enabled);
    // FollowingPlayer is written only when it is set, so a missing key means there is no following
    // player.
    if (followingPlayer != null) nbt.putUUID("FollowingPlayer", followingPlayer);
    return nbt;
  }
  
  @Override
  public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
    // When keys are missing, CanRespawn reads as false, while Enabled and FollowingPlayer keep
    // their current values; on a fresh instance, Enabled stays true.
    canRespawn = nbt.getBoolean("CanRespawn");
    if (nbt.contains("Enabled")) enabled = nbt.getBoolean("Enabled");
    if (nbt.hasUUID("FollowingPlayer")) followingPlayer = nbt.getUUID("FollowingPlayer");
  }
}
