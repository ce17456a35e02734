/*
 * Checks what loading the mod leaves behind: the charm's stack settings and default component,
 * entries under the respawningpets namespace in each registry, the two config files, the payload
 * version and the creative tab contents. The static block touches TestWorld.MOD, so the mod is
 * loaded once, before any test runs.
 */
package net.eldevia.respawningpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import net.eldevia.respawningpets.item.ModItems;
import net.eldevia.respawningpets.item.component.EternityCharmComponent;
import net.eldevia.respawningpets.item.component.ModItemComponents;
import net.eldevia.respawningpets.network.DisplayParticlesPacket;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries.Keys;

import org.junit.jupiter.api.Test;

class LoadingTest {
	static {
		assertNotNull(TestWorld.MOD);
	}

	static <T> void assertRegistered(ResourceKey<? extends Registry<T>> registry, String... paths) {
		// The path doubles as the failure message, so a missing entry is named in the report.
		for (String path : paths)
			assertNotNull(Registry.of(registry).get(ResourceLocation.fromNamespaceAndPath("respawningpets", path)), path);
	}

	static List<Item> items(List<ItemStack> stacks) {
		return stacks.stream().map(ItemStack::getItem).toList();
	}

	@Test
	void loadingTheModRegistersEverything() {
		ItemStack charm = ModItems.ETERNITY_CHARM.toStack();
		assertEquals(List.of(1, Rarity.EPIC), List.of(charm.getMaxStackSize(), charm.getRarity()));
		// The defaults are useCount 0, maxCharge 10, chargePerRepair 1 and showBar true, in the
		// record's argument order.
		assertEquals(new EternityCharmComponent(0, 10, 1, true), charm.get(ModItemComponents.ETERNITY_CHARM));
		assertRegistered(Registries.DATA_COMPONENT_TYPE, "eternity_charm");
		assertRegistered(Keys.ATTACHMENT_TYPES, "respawning_entity");
		assertRegistered(Registries.TRIGGER_TYPE, "respawn_pet", "use_eternity_charm");
		assertRegistered(Registries.PARTICLE_TYPE, "rising_line", "ring_pulse", "charm_enable", "charm_disable");
		assertRegistered(Registries.SOUND_EVENT, "item.eternity_charm.use", "item.eternity_charm.enable", "item.eternity_charm.disable", "item.eternity_charm.respawn");
		assertRegistered(Keys.CONDITION_CODECS, "crafting_recipe_enabled");
		assertRegistered(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "add_table");
		assertEquals(List.of("respawningpets-client.toml", "respawningpets-common.toml"), TestWorld.MOD.getConfigs().stream().map((config) -> config.getFileName()).toList());
		assertEquals("1", PayloadRegistrar.toClient(DisplayParticlesPacket.TYPE.id()).version());
		// Tab 0 gets the charm between the warped fungus on a stick and the name tag, while tab 1
		// holds only the ghast tear that repairs the charm.
		assertEquals(List.of(Items.CARROT_ON_A_STICK, Items.WARPED_FUNGUS_ON_A_STICK, ModItems.ETERNITY_CHARM.get(), Items.NAME_TAG), items(CreativeModeTabs.TABS.get(0).getDisplayItems()));
		assertEquals(List.of(Items.GHAST_TEAR), items(CreativeModeTabs.TABS.get(1).getDisplayItems()));
	}

	@Test
	void theCharmGoesAtTheEndOfTheToolsTabWithoutTheFungusOnAStick() {
		// With only a name tag in the tab there is no fungus on a stick to follow, so the charm
		// lands at the end; buildContents gets the mod's event bus so the mod's handlers can add
		// to the tab.
		CreativeModeTab tab = new CreativeModeTab(CreativeModeTabs.TOOLS_AND_UTILITIES, () -> List.of(new ItemStack(Items.NAME_TAG)));
		tab.buildContents(TestWorld.MOD.getEventBus());
		assertEquals(List.of(Items.NAME_TAG, ModItems.ETERNITY_CHARM.get()), items(tab.getDisplayItems()));
	}
}
