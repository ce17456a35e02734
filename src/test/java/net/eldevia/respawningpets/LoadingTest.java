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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {
	static {
		assertNotNull(TestWorld.MOD);
	}

	private static <T> void assertRegistered(ResourceKey<? extends Registry<T>> registry, String... paths) {
		for (String path : paths) {
			assertNotNull(Registry.of(registry).get(ResourceLocation.fromNamespaceAndPath("respawningpets", path)), registry.location() + " " + path);
		}
	}

	@Test
	void loadingTheModRegistersEverything() {
		ItemStack charm = ModItems.ETERNITY_CHARM.toStack();
		assertEquals(1, charm.getMaxStackSize());
		assertEquals(Rarity.EPIC, charm.getRarity());
		assertEquals(new EternityCharmComponent(0, 10, 1, true), charm.get(ModItemComponents.ETERNITY_CHARM));
		assertRegistered(Registries.DATA_COMPONENT_TYPE, "eternity_charm");
		assertRegistered(NeoForgeRegistries.ATTACHMENT_TYPES.key(), "respawning_entity");
		assertRegistered(Registries.TRIGGER_TYPE, "respawn_pet", "use_eternity_charm");
		assertRegistered(Registries.PARTICLE_TYPE, "rising_line", "ring_pulse", "charm_enable", "charm_disable");
		assertRegistered(Registries.SOUND_EVENT, "item.eternity_charm.use", "item.eternity_charm.enable", "item.eternity_charm.disable", "item.eternity_charm.respawn");
		assertRegistered(NeoForgeRegistries.CONDITION_SERIALIZERS.key(), "crafting_recipe_enabled");
		assertRegistered(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.key(), "add_table");
		assertEquals(List.of("respawningpets-client.toml", "respawningpets-common.toml"), TestWorld.MOD.getConfigs().stream().map((config) -> config.getFileName()).toList());
		assertEquals("1", PayloadRegistrar.toClient(DisplayParticlesPacket.TYPE.id()).version());
		List<ItemStack> tools = CreativeModeTabs.TABS.get(0).getDisplayItems();
		assertEquals(List.of(Items.CARROT_ON_A_STICK, Items.WARPED_FUNGUS_ON_A_STICK, ModItems.ETERNITY_CHARM.get(), Items.NAME_TAG), tools.stream().map(ItemStack::getItem).toList());
		assertEquals(1, CreativeModeTabs.TABS.get(1).getDisplayItems().size());
	}

	@Test
	void theCharmGoesAtTheEndOfTheToolsTabWithoutTheFungusOnAStick() {
		CreativeModeTab tab = new CreativeModeTab(CreativeModeTabs.TOOLS_AND_UTILITIES, () -> List.of(new ItemStack(Items.NAME_TAG)));
		tab.buildContents(TestWorld.MOD.getEventBus());
		assertEquals(List.of(Items.NAME_TAG, ModItems.ETERNITY_CHARM.get()), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
	}
}
