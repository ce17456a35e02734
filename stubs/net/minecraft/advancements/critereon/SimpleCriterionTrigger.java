// Stand-in for Minecraft.
package net.minecraft.advancements.critereon;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.loot.LootContext;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
	/**
	 * Listeners are kept here by player UUID, unlike Minecraft, which keys them by
	 * PlayerAdvancements.
	 */
	private final Map<UUID, Set<Listener<T>>> players = new HashMap<>();

	@Override
	public void addPlayerListener(ServerPlayer player, Listener<T> listener) {
		players.computeIfAbsent(player.getUUID(), (uuid) -> new LinkedHashSet<>()).add(listener);
	}

	protected void trigger(ServerPlayer player, Predicate<T> test) {
		Set<Listener<T>> listeners = players.getOrDefault(player.getUUID(), Set.of());
		LootContext playerContext = EntityPredicate.createContext(player, player);
		for (Listener<T> listener : List.copyOf(listeners)) {
			T instance = listener.trigger();
			if (instance.player().map((predicate) -> predicate.matches(playerContext)).orElse(true) && test.test(instance)) {
				player.getAdvancements().award(listener.advancement(), listener.criterion());
				// Dropped right after awarding; in Minecraft the award path unregisters it.
				listeners.remove(listener);
			}
		}
	}

	public interface SimpleInstance {
		Optional<ContextAwarePredicate> player();

		default void validate(CriterionValidator validator) { validator.validateEntity(player(), ".player"); }
	}
}
