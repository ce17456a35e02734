// Stand-in for Minecraft: which entities a search selects. The stand-in has no invisibility or sight lines to test.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

public class TargetingConditions {
	private double range = -1.0;
	@Nullable
	private Predicate<LivingEntity> selector;

	public static TargetingConditions forNonCombat() { return new TargetingConditions(); }

	public TargetingConditions range(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions ignoreInvisibilityTesting() { return this; }

	public TargetingConditions ignoreLineOfSight() { return this; }

	public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	/** A living target other than the source, passing the selector and, when a range is set, within it of the source. */
	public boolean test(@Nullable LivingEntity source, LivingEntity target) {
		if (source == target || !target.isAlive() || (selector != null && !selector.test(target))) { return false; }
		return source == null || range < 0 || source.position().distanceTo(target.position()) <= range;
	}
}
