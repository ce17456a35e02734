// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Tab contents are built once per call here, when the loader calls it; the game rebuilds them
 * whenever its display settings change.
 */
public class CreativeModeTab {
	private final ResourceKey<CreativeModeTab> key;
	private final Supplier<List<ItemStack>> vanillaItems;
	private List<ItemStack> displayItems = List.of();

	public CreativeModeTab(ResourceKey<CreativeModeTab> key, Supplier<List<ItemStack>> vanillaItems) {
		this.key = key;
		this.vanillaItems = vanillaItems;
	}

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
