/*
 * Drives the charm item through its stack: charming one mob, refusals, toggling on a second use,
 * sneak use on nearby pets, repair with a ghast tear, and the tooltip and bar. said() joins the
 * last chat message with the last sound path so one check covers both; charges left are maxCharge
 * minus useCount, so 10 becomes 9 after one charming.
 */
package net.eldevia.respawningpets.item;

import static net.eldevia.respawningpets.attachments.entity.RespawningEntityAttachment.*;
import static net.eldevia.respawningpets.item.EternityCharmItem.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.ref.WeakReference;
import java.util.*;

import net.eldevia.respawningpets.TestWorld;
import net.eldevia.respawningpets.advancement.*;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

class EternityCharmItemTest {
	final TestWorld world = new TestWorld();
	final ItemStack charm = world.charm;

	InteractionResult use(LivingEntity target) {
		return charm.interactLivingEntity(world.player, target, InteractionHand.MAIN_HAND);
	}

	InteractionResult areaUse() {
		world.player.setShiftKeyDown(true);
		return charm.use(world.level, world.player, InteractionHand.MAIN_HAND).getResult();
	}

	boolean stack(ItemStack tear) {
		return charm.overrideOtherStackedOnMe(tear, new Slot(new SimpleContainer(1), 0, 0, 0), ClickAction.SECONDARY, world.player, SlotAccess.NULL);
	}

	String said() {
		var m = world.player.systemMessages;
		var s = world.level.playedSounds;
		return m.get(m.size() - 1).getString() + " / " + s.get(s.size() - 1).sound().getLocation().getPath();
	}

	@Test
	void charmingAMobMakesItRespawn() {
		var id = ResourceLocation.parse("test:charm");
		ModCriteriaTriggers.USE_ETERNITY_CHARM.get().addPlayerListener(world.player, new CriterionTrigger.Listener<>(new PetEventTrigger.TriggerInstance(Optional.empty(), Optional.empty()), id, "charm"));
		var cow = world.spawn(EntityType.COW, 2);
		assertEquals(SUCCESS, use(cow));
		assertEquals(9, getCharges(charm));
		assertTrue(canRespawn(cow));
		assertEquals(world.player.getUUID(), getFollowingPlayer(cow));
		assertEquals("item.eternity_charm.use", world.level.playedSounds.get(0).sound().getLocation().getPath());
		assertTrue(world.player.getAdvancements().isGranted(id, "charm"));
	}

	@Test
	void charmingRefusals() {
		var wolf = world.pet(2);
		// useCount 10 leaves no charge, so the use fails and the wolf stays as it was; later a
		// creative use spends nothing, and a wolf owned by someone else gives PASS.
		setUseCount(charm, 10);
		assertEquals(FAIL, use(wolf));
		assertFalse(canRespawn(wolf));
		world.player.getAbilities().instabuild = true;
		setUseCount(charm, 0);
		use(wolf);
		assertEquals(10, getCharges(charm));
		use(world.spawn(EntityType.PIG, 2));
		assertTrue(said().startsWith("entity.minecraft.pig can't respawn"));
		wolf.setOwnerUUID(UUID.randomUUID());
		assertEquals(PASS, use(wolf));
	}

	@Test
	void usingAgainTogglesRespawn() {
		var wolf = world.pet(2);
		use(wolf);
		use(wolf);
		assertFalse(isEnabled(wolf));
		assertEquals("entity.minecraft.wolf will no longer respawn / item.eternity_charm.disable", said());
		use(wolf);
		assertTrue(isEnabled(wolf));
		assertEquals("entity.minecraft.wolf will respawn / item.eternity_charm.enable", said());
		var horse = world.spawn(EntityType.HORSE, 2);
		horse.setOwnerUUID(world.player.getUUID());
		use(horse);
		assertFalse(isEnabled(horse));
		// Only the first charming of the wolf spent a charge; the toggles and the owned horse left
		// the count at 9.
		assertEquals(9, getCharges(charm));
	}

	@Test
	void sneakUseCharmsNearbyPets() {
		setUseCount(charm, 7);
		var wolf = world.pet(2);
		use(wolf);
		use(wolf);
		// useCount 7 leaves three charges; the wolf takes one, and the sneak use turns its respawn
		// back on.
		assertEquals(SUCCESS, areaUse());
		assertTrue(isEnabled(wolf));
		assertEquals("entity.minecraft.wolf will respawn / item.eternity_charm.enable", said());
		var pets = List.of(world.pet(7), world.pet(3), world.pet(5), world.pet(12));
		areaUse();
		assertTrue(said().startsWith("2 pets will respawn"));
		// The pets at 3 and 5 are charmed and those at 7 and 12 are not, so the reach lies between
		// 5 and 7 blocks.
		assertEquals(List.of(false, true, true, false), pets.stream().map((pet) -> canRespawn(pet)).toList());
		assertEquals(FAIL, areaUse());
	}

	@Test
	void areaUseKeepsNoPlayerAlive() throws InterruptedException {
		var sam = new WeakReference<>(new ServerPlayer(world.server, world.level, "Sam"));
		// Sam is never added to the level, so once apply returns, only the weak reference should
		// hold Sam; the loop asks for collection up to 50 times before the check.
		AREA_USE_TARGETS.apply(sam.get());
		for (int i = 0; i < 50 && sam.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertNull(sam.get());
	}

	@Test
	void aTearRepairsASpentCharm() {
		var tear = new ItemStack(Items.GHAST_TEAR, 2);
		assertFalse(stack(tear));
		setUseCount(charm, 10);
		assertTrue(stack(tear));
		// Full charges refuse the tear; at useCount 10 one tear restores chargePerRepair, that is
		// one charge, and only one of the two tears is used.
		assertEquals(1, getCharges(charm));
		assertEquals(1, tear.getCount());
	}

	@Test
	void tooltipAndBarShowChargesLeft() {
		assertTrue(charm.isBarVisible());
		assertFalse(ModItems.ETERNITY_CHARM.toStack().isBarVisible());
		setUseCount(charm, 7);
		var tooltip = charm.getTooltipLines(Item.TooltipContext.EMPTY, world.player, TooltipFlag.NORMAL).stream().map((line) -> line.getString()).toList().toString();
		assertTrue(tooltip.matches("\\[Eternity Charm, Use on .*, once .*, Sneak .*, Charges: 3 / 10]"));
		// 3 of 10 charges left gives a width of 4 of the 13 pixels an item bar has.
		assertEquals(4, charm.getBarWidth());
	}
}
