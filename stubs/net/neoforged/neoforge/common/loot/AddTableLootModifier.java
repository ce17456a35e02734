// Stand-in for NeoForge.
package net.neoforged.neoforge.common.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class AddTableLootModifier extends LootModifier {
	private final ResourceKey<LootTable> table;

	public AddTableLootModifier(LootItemCondition[] conditions, ResourceKey<LootTable> table) {
		super(conditions);
		this.table = table;
	}

	public ResourceKey<LootTable> table() { return table; }

	@Override
	protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
		// Adds the table's items unrolled, unlike NeoForge, which rolls the table in this context.
		generatedLoot.addAll(context.getLootTable(table).getItems());
		return generatedLoot;
	}
}
