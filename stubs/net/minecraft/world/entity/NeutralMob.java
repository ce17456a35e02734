// Stand-in for Minecraft.
package net.minecraft.world.entity;

public interface NeutralMob {
	int getRemainingPersistentAngerTime();

	void setRemainingPersistentAngerTime(int time);

	void setTarget(LivingEntity target);

	default boolean isAngry() { return getRemainingPersistentAngerTime() > 0; }

	/**
	 * Keeps the attacker and anger target, which Minecraft also clears.
	 */
	default void stopBeingAngry() {
		setRemainingPersistentAngerTime(0);
		setTarget(null);
	}
}
