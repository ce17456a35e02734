// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class LootContext {
	private final ResourceLocation queriedLootTableId;
	private final Entity thisEntity;

	public LootContext(ResourceLocation queriedLootTableId, Entity thisEntity) {
		this.queriedLootTableId = queriedLootTableId;
		this.thisEntity = thisEntity;
	}

	public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }

	public Entity getThisEntity() { return thisEntity; }

	public LootTable getLootTable(ResourceKey<LootTable> key) { return LootTable.load(key); }
}
