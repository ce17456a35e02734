/*
 * Checks the mod's data files against its common config: config() writes
 * respawningpets-common.toml under target/data and reloads it, json() reads a file from the
 * classpath's /data folder, and the decoded condition, loot modifier, trigger predicate and charm
 * codec are run in a fresh TestWorld. After each test defaults() reloads from target/none, where
 * no config is written, so values one test sets do not leak into the next.
 */
package net.eldevia.respawningpets;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import io.netty.buffer.Unpooled;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.List;
import net.eldevia.respawningpets.advancement.*;
import net.eldevia.respawningpets.item.component.EternityCharmComponent;
import net.minecraft.advancements.CriterionTrigger.Listener;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import org.junit.jupiter.api.*;

class DataTest {
	final TestWorld world = new TestWorld();
	/**
	 * Numbers the criteria grants() makes, test:0, test:1 and so on, so a grant from an earlier
	 * call cannot pass a later check.
	 */
	int criteria;

	static void config(String toml) throws Exception {
		Files.writeString(Files.createDirectories(Path.of("target/data/config")).resolve("respawningpets-common.toml"), toml);
		ModLoader.reloadConfigs(TestWorld.MOD, Path.of("target/data"));
	}

	@AfterEach
	void defaults() throws Exception {
		ModLoader.reloadConfigs(TestWorld.MOD, Path.of("target/none"));
	}

	JsonObject json(String path) {
		return JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/data/" + path))).getAsJsonObject();
	}

	void charm(LivingEntity target) {
		world.charm.interactLivingEntity(world.player, target, InteractionHand.MAIN_HAND);
	}

	int ticksToRespawn(String toml) throws Exception {
		config(toml);
		var pet = world.pet(2);
		charm(pet);
		pet.kill();
		// ticks grows only in rounds where the pet is still missing: a pet back after 101 server
		// ticks returns 101, while one never back returns 301, the last increment coming from the
		// failed ticks++ < 300 check.
		int ticks = 0;
		while (world.level.getEntity(pet.getUUID()) == null && ticks++ < 300) world.server.tickServer();
		return ticks;
	}

	@Test
	void configuredDelayDecidesWhenAPetRespawns() throws Exception {
		// In these tests a dead pet comes back after its owner has slept.
		world.player.startSleeping(world.player.blockPosition());
		// -1 gives no respawn within 300 ticks; 100 gives a respawn on the 101st tick.
		assertEquals(301, ticksToRespawn("minimal-time-before-respawn = -1"));
		assertEquals(101, ticksToRespawn("minimal-time-before-respawn = 100"));
	}

	@Test
	void recipeConditionFollowsConfig() throws Exception {
		var condition = ICondition.CODEC.decode(json("respawningpets/recipe/eternity_charm.json").getAsJsonArray("neoforge:conditions").get(0));
		assertTrue(condition.test(ICondition.IContext.EMPTY));
		config("enable-crafting-recipe = false");
		assertFalse(condition.test(ICondition.IContext.EMPTY));
	}

	@Test
	void lootModifierAddsTheCharmToDungeonChests() throws Exception {
		var entries = json("neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries");
		// Each listed id has the form ns:name, which the replace turns into ns/loot_modifiers/name
		// before .json is added.
		var modifier = IGlobalLootModifier.DIRECT_CODEC.decode(json(entries.get(0).getAsString().replace(":", "/loot_modifiers/") + ".json"));
		assertEquals(List.of(world.charm.getItem()), loot(modifier, "simple_dungeon"));
		assertEquals(List.of(), loot(modifier, "igloo_chest"));
		config("enable-loot-modifier = false");
		assertEquals(List.of(), loot(modifier, "simple_dungeon"));
	}

	List<?> loot(IGlobalLootModifier modifier, String chest) {
		// The modifier starts from an empty list, so the result is only what it adds for the
		// minecraft:chests/<chest> table.
		return modifier.apply(new ObjectArrayList<>(), new LootContext(ResourceLocation.parse("minecraft:chests/" + chest), null)).stream().map((item) -> item.getItem()).toList();
	}

	@Test
	void petPredicateLimitsTheTrigger() {
		var wolf = "{pet: {type: 'minecraft:wolf'}}";
		assertFalse(grants(wolf, world.spawn(EntityType.COW, 2)));
		assertTrue(grants(wolf, world.pet(3)));
		assertTrue(grants("{}", world.spawn(EntityType.COW, 4)));
	}

	boolean grants(String pet, LivingEntity target) {
		var id = ResourceLocation.parse("test:" + criteria++);
		var listener = new Listener<>(PetEventTrigger.TriggerInstance.CODEC.decode(JsonParser.parseString(pet)), id, "c");
		ModCriteriaTriggers.USE_ETERNITY_CHARM.get().addPlayerListener(world.player, listener);
		charm(target);
		return world.player.getAdvancements().isGranted(id, "c");
	}

	@Test
	void charmKeepsItsChargesWhenSavedAndSent() {
		// The JSON field names and the stream's three ints then a boolean both follow the record's
		// argument order.
		var charm = new EternityCharmComponent(3, 10, 2, false);
		assertEquals("{\"useCount\":3,\"maxCharge\":10,\"chargePerRepair\":2,\"showBar\":false}", EternityCharmComponent.CODEC.encode(charm).toString());
		var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		EternityCharmComponent.STREAM_CODEC.encode(buffer, charm);
		assertEquals(List.of(3, 10, 2, false), List.of(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readBoolean()));
	}
}
