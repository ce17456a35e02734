// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	/**
	 * Each is a plain Item, with none of vanilla's durability or use behaviour.
	 */
	public static final Item CARROT_ON_A_STICK = register("carrot_on_a_stick", new Item.Properties().stacksTo(1));
	public static final Item WARPED_FUNGUS_ON_A_STICK = register("warped_fungus_on_a_stick", new Item.Properties().stacksTo(1));
	public static final Item NAME_TAG = register("name_tag", new Item.Properties());
	public static final Item GHAST_TEAR = register("ghast_tear", new Item.Properties());

	private static Item register(String name, Item.Properties properties) {
		return Registry.of(Registries.ITEM).register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Item(properties));
	}
}
