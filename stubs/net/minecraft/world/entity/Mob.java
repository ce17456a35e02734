// Stand-in for Minecraft: a mob that can have a target.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Mob extends LivingEntity {
	@Nullable
	private LivingEntity target;

	public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

	@Nullable
	public LivingEntity getTarget() { return target; }

	public void setTarget(@Nullable LivingEntity target) { this.target = target; }
}
