// Stand-in for Minecraft.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootContext;

public class EntityPredicate {
	/**
	 * Reads only the entity type, unlike Minecraft's full entity predicate codec.
	 */
	public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = Codec.STRING.fieldOf("type").codec().xmap(
			(id) -> new ContextAwarePredicate(EntityType.byString(id).orElseThrow(() -> new JsonParseException("Unknown entity type " + id))),
			(predicate) -> EntityType.getKey(predicate.type()).toString());

	/**
	 * Ignores the player argument and leaves the level null.
	 */
	public static LootContext createContext(ServerPlayer player, Entity entity) { return new LootContext(null, entity); }
}
