// Stand-in for Minecraft: the conditions of one advancement criterion.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.CriterionValidator;

public interface CriterionTriggerInstance {
	void validate(CriterionValidator validator);
}
