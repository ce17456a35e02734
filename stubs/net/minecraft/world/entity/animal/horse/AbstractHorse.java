// Stand-in for Minecraft: a horse, owned once tamed, with an inventory for its saddle and armour.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AbstractHorse extends Animal implements OwnableEntity {
	private final SimpleContainer inventory = new SimpleContainer(2);
	@Nullable
	private UUID ownerUUID;

	public AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

	@Nullable
	@Override
	public UUID getOwnerUUID() { return ownerUUID; }

	public void setOwnerUUID(@Nullable UUID owner) { ownerUUID = owner; }

	public SimpleContainer getInventory() { return inventory; }

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (ownerUUID != null) { tag.putUUID("Owner", ownerUUID); }
		ListTag items = new ListTag();
		for (int i = 0; i < inventory.getContainerSize(); i++) { items.add(inventory.getItem(i).save()); }
		tag.put("Items", items);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		ownerUUID = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
		ListTag items = tag.getList("Items", Tag.TAG_COMPOUND);
		for (int i = 0; i < inventory.getContainerSize(); i++) { inventory.setItem(i, ItemStack.parse(items.getCompound(i))); }
	}
}
