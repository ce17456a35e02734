// Stand-in for Minecraft: a creative inventory tab, filled with its vanilla stacks and then what mods add.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeModeTab {
	private final ResourceKey<CreativeModeTab> key;
	private final Supplier<List<ItemStack>> vanillaItems;
	private List<ItemStack> displayItems = List.of();

	public CreativeModeTab(ResourceKey<CreativeModeTab> key, Supplier<List<ItemStack>> vanillaItems) {
		this.key = key;
		this.vanillaItems = vanillaItems;
	}

	/** Posts BuildCreativeModeTabContentsEvent on the mod bus over the vanilla stacks and keeps the result. */
	public void buildContents(IEventBus modBus) {
		BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key, new ArrayList<>(vanillaItems.get()));
		modBus.post(event);
		displayItems = event.getParentEntries();
	}

	public List<ItemStack> getDisplayItems() { return displayItems; }

	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
	}
}
