// Stand-in for Minecraft: a predicate on a loot context's entity; tests its type only.
package net.minecraft.advancements.critereon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootContext;

public record ContextAwarePredicate(EntityType<?> type) {
	public boolean matches(LootContext context) {
		return context.thisEntity() != null && context.thisEntity().getType() == type;
	}
}
