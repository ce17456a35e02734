// Stand-in for Minecraft: two of the vanilla creative tabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
	public static final ResourceKey<CreativeModeTab> INGREDIENTS = key("ingredients");

	/**
	 * Vanilla has many more tabs, each with far more items; only these two short lists exist here.
	 */
	public static final List<CreativeModeTab> TABS = List.of(
			new CreativeModeTab(TOOLS_AND_UTILITIES, () -> List.of(new ItemStack(Items.CARROT_ON_A_STICK), new ItemStack(Items.WARPED_FUNGUS_ON_A_STICK), new ItemStack(Items.NAME_TAG))),
			new CreativeModeTab(INGREDIENTS, () -> List.of(new ItemStack(Items.GHAST_TEAR))));

	private static ResourceKey<CreativeModeTab> key(String name) {
		return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath("minecraft", name));
	}
}
