// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final List<ItemStack> entries;

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<ItemStack> entries) {
		this.tabKey = tabKey;
		this.entries = entries;
	}

	public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

	public List<ItemStack> getParentEntries() { return entries; }

	/**
	 * Visibility is ignored here; in NeoForge it decides whether the stack joins the tab, the
	 * search tab or both.
	 */
	public void insertAfter(ItemStack existingEntry, ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
		for (int i = 0; i < entries.size(); i++) {
			if (ItemStack.isSameItemSameComponents(entries.get(i), existingEntry)) {
				entries.add(i + 1, newEntry);
				return;
			}
		}
		throw new IllegalArgumentException("Itemstack " + existingEntry + " does not exist in tab's list");
	}

	public void accept(ItemLike item) { entries.add(new ItemStack(item)); }
}
