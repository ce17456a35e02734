// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Animal implements OwnableEntity {
	private final SimpleContainer inventory = new SimpleContainer(2);
	private UUID ownerUUID;

	public AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}

	@Override
	public UUID getOwnerUUID() { return ownerUUID; }

	public void setOwnerUUID(UUID owner) { ownerUUID = owner; }

	public SimpleContainer getInventory() { return inventory; }

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		// The inventory is not saved, while Minecraft saves the saddle.
		super.addAdditionalSaveData(tag);
		if (ownerUUID != null) {
			tag.putUUID("Owner", ownerUUID);
		}
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		ownerUUID = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
	}
}
