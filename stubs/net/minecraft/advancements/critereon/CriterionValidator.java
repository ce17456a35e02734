// Stand-in for Minecraft: checks an advancement's predicates; the stand-in's need no checks beyond decoding.
package net.minecraft.advancements.critereon;

import java.util.Optional;

public class CriterionValidator {
	public void validateEntity(Optional<ContextAwarePredicate> predicate, String path) {
	}
}
