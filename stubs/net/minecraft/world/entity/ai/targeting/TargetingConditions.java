// Stand-in for Minecraft: which entities a search selects; there is no invisibility or sight.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
	private double range = -1.0;
	private Predicate<LivingEntity> selector;

	public static TargetingConditions forNonCombat() { return new TargetingConditions(); }

	public TargetingConditions range(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions ignoreInvisibilityTesting() { return this; }

	public TargetingConditions ignoreLineOfSight() { return this; }

	public TargetingConditions selector(Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	public boolean test(LivingEntity source, LivingEntity target) {
		if (source == target || !target.isAlive() || (selector != null && !selector.test(target))) return false;
		// A range under 2 is used as given; Minecraft raises it to at least 2.
		return source == null || range < 0 || source.position().distanceTo(target.position()) <= range;
	}
}
