// Stand-in for Minecraft: checks an advancement's predicates when it loads. The stand-in's predicates name only an entity type, which decoding already checked, so there is nothing left to check.
package net.minecraft.advancements.critereon;

import java.util.Optional;

public class CriterionValidator {
	public void validateEntity(Optional<ContextAwarePredicate> predicate, String path) {
	}
}
