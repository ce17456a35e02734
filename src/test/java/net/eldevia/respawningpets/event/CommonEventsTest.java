/*
 * Checks the server handling of charmed pets: a death becomes a pending entry in the per-player
 * server data, entries are saved and loaded, a pending pet returns after its owner sleeps,
 * unusable entries are dropped, and a pet is reset before it returns. The tests write into pending
 * and read it back, so they count on it being the map the handlers change.
 */
package net.eldevia.respawningpets.event;

import static net.eldevia.respawningpets.attachments.entity.RespawningEntityAttachment.*;
import static net.eldevia.respawningpets.level.RespawningPetsServerData.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.level.block.state.BlockState.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.eldevia.respawningpets.TestWorld;
import net.eldevia.respawningpets.advancement.*;
import net.eldevia.respawningpets.level.*;
import net.eldevia.respawningpets.sound.ModSoundEvents;
import net.minecraft.advancements.CriterionTrigger.Listener;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

class CommonEventsTest {
	TestWorld w = new TestWorld();

	Map<UUID, PetRespawnEntry> pending = getForPlayer(w.player).getAllEntries();

	<T extends LivingEntity> T charm(T pet) {
		w.charm.interactLivingEntity(w.player, pet, MAIN_HAND);
		return pet;
	}

	CompoundTag tag(Entity pet) {
		var tag = new CompoundTag();
		pet.saveAsPassenger(tag);
		return tag;
	}

	@Test
	void deathsAreRecordedAndKept() {
		var pet = charm(w.pet(1));
		var cow = charm(w.spawn(COW, 2));
		var stray = w.spawn(WOLF, 3);
		var client = WOLF.create(w.client);
		client.setOwnerUUID(w.player.getUUID());
		setRespawn(stray, true);
		w.level.setGameTime(50);
		// Besides the charmed pet and cow, the stray was flagged by hand without the charm, the
		// client wolf lives in the client level, pet 4 is never charmed and pet 5 is charmed
		// twice, which turns respawn off.
		for (var m : List.of(pet, cow, stray, charm(client), w.pet(4), charm(charm(w.pet(5))))) m.kill();
		var saved = w.server.saveAll();
		var players = (ListTag) saved.get(ID).get("PlayerData");
		((ListTag) players.getCompound(0).get("PendingPets")).add(0, new CompoundTag());
		// An empty compound is pushed to the front of the saved list, so the load meets a
		// malformed entry first; two entries still load.
		var loaded = getForId(w.player.getUUID(), new MinecraftServer(saved)).getAllEntries();
		assertEquals(50, loaded.get(pet.getUUID()).deathTimestamp());
		assertEquals(List.of(1, 2), List.of(players.size(), loaded.size()));
	}

	@Test
	void petRespawnsAfterSleepAndDelay() {
		var pet = charm(w.pet(9));
		var id = ResourceLocation.parse("pet");
		ModCriteriaTriggers.RESPAWN_PET.get().addPlayerListener(w.player, new Listener<>(new PetEventTrigger.TriggerInstance(Optional.empty(), Optional.empty()), id, "ok"));
		pet.kill();
		// One tick passes at 12200 while Alex is awake; then the clock goes back to 11900 and Alex
		// sleeps: the pet is still pending after 100 sleeping ticks and back after the 101st.
		w.level.setGameTime(12200);
		w.server.tickServer();
		w.level.setGameTime(11900);
		w.player.startSleeping(new BlockPos(0, 0, 0));
		for (int i = 0; i < 100; i++) w.server.tickServer();
		assertFalse(pending.isEmpty());
		w.server.tickServer();
		var back = (TamableAnimal) w.level.getEntity(pet.getUUID());
		// Sound 0 is the charm's use sound, so index 1 must be the respawn sound.
		assertTrue(w.level.playedSounds.get(1).sound() == ModSoundEvents.ITEM_ETERNITY_CHARM_RESPAWN.get() && back.isOrderedToSit() && back.distanceTo(w.player) < 6 && w.player.getAdvancements().isGranted(id, "ok") && pending.isEmpty());
	}

	@Test
	void blockedStayBadAreDropped() {
		// Java's % keeps the sign, so a negative odd sum gives -1 and becomes water; the 13 by 6
		// by 13 box is a full stone and water checkerboard around the origin.
		for (int x = -6; x < 7; x++) for (int y = 0; y < 6; y++) for (int z = -6; z < 7; z++)
			w.level.setBlockAndUpdate(new BlockPos(x, y, z), (x + z) % 2 == 0 ? STONE : WATER);
		var pet = charm(w.pet(1));
		pet.kill();
		// An empty tag, an uncharmed pet and a pet charmed twice must be dropped, while the
		// blocked charmed pet stays pending.
		for (var tag : List.of(new CompoundTag(), tag(w.pet(2)), tag(charm(charm(w.pet(3))))))
			pending.put(UUID.randomUUID(), new PetRespawnEntry(0, tag));
		w.level.setGameTime(12001);
		CommonEvents.respawnPets(w.player, getForPlayer(w.player));
		assertEquals(Set.of(pet.getUUID()), pending.keySet());
	}

	@Test
	void preparedPetIsReset() {
		var p = w.pet(1);
		var h = w.spawn(HORSE, 2);
		p.setRemainingFireTicks(9);
		p.fallDistance = 9;
		p.setTicksFrozen(9);
		p.setAirSupply(9);
		p.setDeltaMovement(0, 9, 0);
		p.setHealth(9);
		p.setAbsorptionAmount(9);
		p.getActiveEffectsMap().put(ResourceLocation.parse("poison"), 9);
		p.setItemInHand(MAIN_HAND, w.charm);
		p.setRemainingPersistentAngerTime(9);
		h.setTarget(p);
		h.getInventory().setItem(0, new ItemStack(Items.NAME_TAG));
		List.of(p, h).forEach(CommonEvents::preparePetForRespawn);
		assertEquals(List.of(0, 0f, 0, 300, 0.0, 20f, 0f, true, true, false, true, true, true), List.of(p.getRemainingFireTicks(), p.fallDistance, p.getTicksFrozen(), p.getAirSupply(), p.getDeltaMovement().y, p.getHealth(), p.getAbsorptionAmount(), p.getActiveEffectsMap().isEmpty(), p.getMainHandItem().isEmpty(), p.isAngry(), p.isOrderedToSit(), h.getTarget() == null, h.getInventory().getItem(0).isEmpty()));
	}
}
