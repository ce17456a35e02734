/*
 * Checks the respawn attachment the charm puts on a mob: which mobs take it, and that it survives
 * a save and load and reaches the synced copy.
 */
package net.eldevia.respawningpets.attachments.entity;

import static net.eldevia.respawningpets.attachments.ModAttachmentTypes.RESPAWNING_ENTITY;
import static net.eldevia.respawningpets.attachments.entity.RespawningEntityAttachment.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.eldevia.respawningpets.TestWorld;
import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class RespawningEntityAttachmentTest {
	TestWorld w = new TestWorld();

	@Test
	void charmObeysTagsAndOwners() {
		var bobs = w.spawn(WOLF, 1);
		bobs.setOwnerUUID(UUID.randomUUID());
		var mobs = List.of(w.spawn(CHICKEN, 2), w.spawn(ZOMBIE, 3), w.spawn(PIG, 4), bobs, w.spawn(SKELETON, 5), w.spawn(HORSE, 6));
		mobs.forEach((mob) -> w.charm.interactLivingEntity(w.player, mob, MAIN_HAND));
		// In order, the chicken, zombie, pig and the wolf owned by another player stay without
		// respawn, while the skeleton and the untamed horse get it.
		assertEquals("[false, false, false, false, true, true]", mobs.stream().map(RespawningEntityAttachment::canRespawn).toList().toString());
	}

	@Test
	void charmIsSavedLoadedAndSynced() {
		var cow = w.spawn(COW, 1);
		var tag = new CompoundTag();
		w.charm.interactLivingEntity(w.player, cow, MAIN_HAND);
		cow.saveAsPassenger(tag);
		// The first copy is the cow rebuilt from its saved tag, the second the one synced to
		// clients; both must keep respawn on and Alex as followed player.
		for (var data : List.of(create(tag, w.level).orElseThrow().getData(RESPAWNING_ENTITY), cow.getSyncedData(RESPAWNING_ENTITY)))
			assertEquals("true " + w.player.getUUID(), data.canRespawn() + " " + data.getFollowingPlayer());
	}
}
