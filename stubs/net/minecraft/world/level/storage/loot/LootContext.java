// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public record LootContext(ResourceLocation queriedLootTableId, Entity thisEntity) {
	public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }

	/**
	 * Loads the table anew on each call.
	 */
	public LootTable getLootTable(ResourceKey<LootTable> key) { return LootTable.load(key); }
}
