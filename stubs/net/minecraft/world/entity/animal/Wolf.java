// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal implements NeutralMob {
	private int remainingPersistentAngerTime;

	public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

	@Override
	public int getRemainingPersistentAngerTime() { return remainingPersistentAngerTime; }

	@Override
	public void setRemainingPersistentAngerTime(int time) { remainingPersistentAngerTime = time; }

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		// No AngryAt target is written, unlike Minecraft.
		tag.putInt("AngerTime", remainingPersistentAngerTime);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		remainingPersistentAngerTime = tag.getInt("AngerTime");
	}
}
