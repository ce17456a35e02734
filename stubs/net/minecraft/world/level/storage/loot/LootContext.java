// Stand-in for Minecraft: what a loot roll or a predicate is evaluated against.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class LootContext {
	@Nullable
	private final ResourceLocation queriedLootTableId;
	@Nullable
	private final Entity thisEntity;

	public LootContext(@Nullable ResourceLocation queriedLootTableId, @Nullable Entity thisEntity) {
		this.queriedLootTableId = queriedLootTableId;
		this.thisEntity = thisEntity;
	}

	/** The table being rolled, such as minecraft:chests/simple_dungeon. */
	@Nullable
	public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }

	@Nullable
	public Entity getThisEntity() { return thisEntity; }

	public LootTable getLootTable(ResourceKey<LootTable> key) { return LootTable.load(key); }
}
