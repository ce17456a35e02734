// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class TamableAnimal extends Animal implements OwnableEntity {
	private UUID ownerUUID;
	private boolean orderedToSit;

	public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

	@Override
	public UUID getOwnerUUID() { return ownerUUID; }

	public void setOwnerUUID(UUID owner) { ownerUUID = owner; }

	public boolean isOrderedToSit() { return orderedToSit; }

	public void setOrderedToSit(boolean sit) { orderedToSit = sit; }

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
		tag.putBoolean("Sitting", orderedToSit);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		ownerUUID = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
		orderedToSit = tag.getBoolean("Sitting");
	}
}
