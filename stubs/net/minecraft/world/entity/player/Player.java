// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public static final int SLEEP_DURATION = 100;

	private final String name;
	private final Abilities abilities = new Abilities();
	private boolean shiftKeyDown;
	private int sleepCounter;

	public Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Abilities getAbilities() { return abilities; }

	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

	public boolean isSecondaryUseActive() { return shiftKeyDown; }

	public boolean isSleepingLongEnough() { return isSleeping() && sleepCounter >= SLEEP_DURATION; }

	/**
	 * Resets at once on waking; Minecraft counts on to 110 first.
	 */
	public void tick() { sleepCounter = isSleeping() ? Math.min(sleepCounter + 1, SLEEP_DURATION) : 0; }

	@Override
	public Component getDisplayName() { return Component.literal(name); }
}
