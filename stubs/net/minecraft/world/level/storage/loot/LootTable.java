// Stand-in for Minecraft: a loot table from data/<ns>/loot_table/<path>.json; no loot engine: one of each item entry.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	private final List<Item> items;

	private LootTable(List<Item> items) { this.items = items; }

	public static LootTable load(ResourceKey<LootTable> key) {
		ResourceLocation id = key.location();
		List<Item> items = new ArrayList<>();
		for (JsonObject file : GsonHelper.readAll("data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json")) {
			for (JsonElement pool : file.getAsJsonArray("pools")) {
				for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
					JsonObject object = entry.getAsJsonObject();
					// Entries of other types, such as tags or nested tables, are skipped, and any
					// conditions or functions on an entry are ignored.
					if (object.get("type").getAsString().equals("minecraft:item"))
						items.add(Registry.of(Registries.ITEM).get(ResourceLocation.parse(object.get("name").getAsString())));
				}
			}
		}
		return new LootTable(items);
	}

	public List<ItemStack> getItems() { return items.stream().map(ItemStack::new).toList(); }
}
