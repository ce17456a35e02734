// Stand-in for NeoForge.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
	private static final MapCodec<ResourceLocation> FIELD = ResourceLocation.CODEC.fieldOf("loot_table_id");
	public static final MapCodec<LootTableIdCondition> CODEC = MapCodec.of((json) -> new LootTableIdCondition(FIELD.decode(json)),
			(condition, json) -> FIELD.encode(condition.targetLootTableId, json));

	@Override
	public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }

	@Override
	public MapCodec<LootTableIdCondition> codec() { return CODEC; }
}
