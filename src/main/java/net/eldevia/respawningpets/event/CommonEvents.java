/*
 * Runs the server-side life cycle of respawning pets. When a pet dies with respawn granted and
 * enabled, its saved NBT is stored under its owner's UUID, together with the game time of death.
 * Later, on each tick in which the owner has slept long enough, every stored entry whose delay has
 * passed is rebuilt from that NBT, reset to a fresh state and placed near the player. Placement
 * tries random points around the player and then the player's own block. An entry is removed once
 * it spawns, or once it can no longer be loaded or respawned; entries that find no space stay for
 * a later attempt.
 */
package net.eldevia.respawningpets.event;

import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.util.RandomPos;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.eldevia.respawningpets.RespawningPets;
import net.eldevia.respawningpets.advancement.ModCriteriaTriggers;
import net.eldevia.respawningpets.attachments.entity.RespawningEntityAttachment;
import net.eldevia.respawningpets.config.Config;
import net.eldevia.respawningpets.level.PetRespawnEntry;
import net.eldevia.respawningpets.level.PlayerPetData;
import net.eldevia.respawningpets.level.RespawningPetsServerData;
import net.eldevia.respawningpets.network.DisplayParticlesPacket;
import net.eldevia.respawningpets.sound.ModSoundEvents;

@EventBusSubscriber(modid = RespawningPets.MODID)
public class CommonEvents {
	
	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		
	}
	
	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		LivingEntity living = event.getEntity();
		
		// Only server levels are handled, and the level also supplies the server needed to look up
		// the owner's data.
		if (living.level() instanceof ServerLevel level) {
			UUID ownerId = RespawningEntityAttachment.getFollowingPlayer(living);

			// All three checks must pass: a recorded owner, respawn granted and respawn currently
			// enabled; otherwise the death is final.
			if (ownerId != null && RespawningEntityAttachment.canRespawn(living) && RespawningEntityAttachment.isEnabled(living)) {
				PlayerPetData playerData = RespawningPetsServerData.getForId(ownerId, level.getServer());

				CompoundTag entityData = new CompoundTag();
				// saveAsPassenger writes the entity type id along with the entity data, which
				// EntityType.create needs to rebuild the pet later.
				living.saveAsPassenger(entityData);

				// Entries are keyed by the pet's UUID, and the game time stamped here is what the
				// respawn delay is measured from.
				playerData.addEntry(living.getUUID(), new PetRespawnEntry(level.getGameTime(), entityData));
			}
		}
	}
	
	@SubscribeEvent
	public static void onPlayerPostTick(PlayerTickEvent.Post event) {
		// This runs on every post tick while the player has slept long enough, so entries left
		// over from a failed placement are retried on each such tick.
		if (event.getEntity() instanceof ServerPlayer player && player.isSleepingLongEnough()) {
			PlayerPetData playerData = RespawningPetsServerData.getForPlayer(player);
			respawnPets(player, playerData);
		}
	}
	
	/**
	 * An explicit iterator lets finished entries be removed during the walk without a
	 * ConcurrentModificationException.
	 */
	public static void respawnPets(ServerPlayer player, PlayerPetData playerData) {
		ServerLevel level = player.serverLevel();

		Map<UUID, PetRespawnEntry> entries = playerData.getAllEntries();
		Iterator<Map.Entry<UUID, PetRespawnEntry>> iterator = entries.entrySet().iterator();
		
		while (iterator.hasNext()) {
			Map.Entry<UUID, PetRespawnEntry> entry = iterator.next();
			UUID entityId = entry.getKey();
			PetRespawnEntry entityEntry = entry.getValue();

			// The delay check is strict: with a death at game time 1000 and a configured delay of
			// 200, the pet becomes eligible only at game time 1201 or later.
			if (entityEntry.deathTimestamp() + Config.COMMON.MINIMAL_TIME_BEFORE_RESPAWN.getAsLong() < level.getGameTime()) {
				// Builds a new entity from the saved NBT, so the flags saved with it are checked
				// again below; an empty result means the data no longer yields a creatable entity.
				Optional<Entity> optional = EntityType.create(entityEntry.entityData(), level);

				if (optional.isPresent()) {
					Entity pet = optional.get();

					// If respawn was revoked or disabled on the stored copy, the entry is dropped
					// instead of being kept.
					if (RespawningEntityAttachment.canRespawn(pet) && RespawningEntityAttachment.isEnabled(pet)) {
						// The pet is reset once, before any placement attempt, so every try places
						// the same prepared entity.
						preparePetForRespawn(pet);

						// On failure the entry stays in the map and is tried again on the next
						// qualifying tick.
						if (tryPlacePet(level, player, pet)) {
							ModCriteriaTriggers.RESPAWN_PET.get().trigger(player, pet);

							RespawningPets.LOGGER.info("Respawned entity {}", entityId);
							iterator.remove();
						} else {
							RespawningPets.LOGGER.debug("Entity {} did not have enough space to be placed", entityId);
						}
					} else {
						RespawningPets.LOGGER.debug("Skipping entity {} who cannot respawn", entityId);
						iterator.remove();
					}
				} else {
					RespawningPets.LOGGER.debug("Skipping entity {} who cannot be loaded", entityId);
					iterator.remove();
				}
			} else {
				RespawningPets.LOGGER.debug("Entity {} has not met the required delay", entityId);
			}
		}
	}
	
	/**
	 * Makes the configured number of random tries around the player, then falls back to the
	 * player's own block; that fallback can still fail if the spot is blocked.
	 */
	public static boolean tryPlacePet(Level level, ServerPlayer player, Entity pet) {
		BlockPos center = player.blockPosition();
		
		for (int i = 0; i < Config.COMMON.RESPAWN_PLACEMENT_ATTEMPTS.getAsInt(); i++) {
			// Pitch 0 keeps the offset horizontal, and its length is the pet's width plus up to 4.
			// For example, width 0.6 and nextFloat 0.5 give 0.6 + 2.0 = 2.6 blocks from the bottom
			// centre of the player's block.
			Vec3 offset = Vec3.directionFromRotation(0.0f, level.random.nextInt(360)).scale(
					pet.getBbWidth() + level.random.nextFloat() * 4.0f);

			// BlockPos.containing floors the offset point into a block at the player's feet level;
			// the overload below then adjusts its height.
			if (tryPlacePet(level, pet, BlockPos.containing(Vec3.atBottomCenterOf(center).add(offset)))) {
				return true;
			}
		}

		return tryPlacePet(level, pet, center);
	}
	
	public static boolean tryPlacePet(Level level, Entity pet, BlockPos pos) {
		// When the block at pos has a sturdy top face, pos is raised past sturdy blocks, bounded
		// by 4 blocks above the start, so a target inside the ground moves up onto open space.
		pos = RandomPos.moveUpOutOfSolid(pos, pos.getY() + 4,
				(checkPos) -> level.getBlockState(checkPos).isFaceSturdy(level, checkPos, Direction.UP));

		AABB box = pet.getBoundingBox();
		// vectorTo gives the shift from the pet's saved position to the bottom centre of pos, so
		// the box is tested exactly where moveTo will put the pet.
		box = box.move(pet.position().vectorTo(Vec3.atBottomCenterOf(pos)));
		
		// Entities with noPhysics count as having space whatever the collision test says.
		boolean hasSpace = pet.noPhysics;

		if (level.noBlockCollision(pet, box) && !level.containsAnyLiquid(box)) {
			hasSpace = true;
		}
		
		if (hasSpace) {
			pet.moveTo(pos, pet.getRandom().nextInt(360), 0.0f);
			// The entity is added only after it has been positioned, so it enters the world at its
			// new spot, and the effects then play from there.
			level.addFreshEntity(pet);
			displayRespawnEffects(pet);
		}

		return hasSpace;
	}

	/**
	 * Clears state carried over from death, so the pet does not come back burning, falling,
	 * frozen, short of air or moving. Living pets also regain full health and lose absorption,
	 * effects, equipment and inventory, while mobs drop their target and anger.
	 */
	public static void preparePetForRespawn(Entity pet) {
		pet.clearFire();
		pet.resetFallDistance();
		pet.setTicksFrozen(0);
		pet.setAirSupply(pet.getMaxAirSupply());
		pet.setDeltaMovement(0, 0, 0);

		if (pet instanceof LivingEntity living) {
			living.setHealth(living.getMaxHealth());
			living.setAbsorptionAmount(0);
			living.removeAllEffects();
			// Setting the count to 0 empties each equipped stack in place, so nothing the pet wore
			// or held comes back with it.
			living.getAllSlots().forEach((item) -> item.setCount(0));

			Container container = null;

			if (pet instanceof AbstractHorse horse) {
				container = horse.getInventory();
			}

			// This is checked after the horse case, so for an entity that is both, the
			// InventoryCarrier inventory is the one cleared.
			if (pet instanceof InventoryCarrier carrier) {
				container = carrier.getInventory();
			}

			if (container != null) {
				container.clearContent();
			}

			if (pet instanceof Mob mob) {
				mob.setTarget(null);
			}

			if (pet instanceof NeutralMob neutral) {
				neutral.stopBeingAngry();
			}

			// Tamed animals come back sitting, so they stay where they were placed.
			if (pet instanceof TamableAnimal animal) {
				animal.setOrderedToSit(true);
			}
		}
	}

	/**
	 * Plays the respawn sound at the entity and sends the respawn particle display for it.
	 */
	public static void displayRespawnEffects(Entity entity) {
		entity.playSound(ModSoundEvents.ITEM_ETERNITY_CHARM_RESPAWN.get(), 1.0f, 1.0f);
		DisplayParticlesPacket.send(entity, DisplayParticlesPacket.DisplayType.RESPAWN);
	}
}
