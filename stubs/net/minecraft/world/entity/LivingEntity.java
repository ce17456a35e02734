// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	private float health = getMaxHealth();
	private float absorptionAmount;
	private final Map<ResourceLocation, Integer> activeEffects = new HashMap<>();
	private final ItemStack[] handItems = {ItemStack.EMPTY, ItemStack.EMPTY};
	private BlockPos sleepingPos;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

	public float getHealth() { return health; }

	public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

	/**
	 * Fixed at 20 for every entity; Minecraft reads the max-health attribute, so it varies by type
	 * and modifiers.
	 */
	public float getMaxHealth() { return 20.0f; }

	public float getAbsorptionAmount() { return absorptionAmount; }

	public void setAbsorptionAmount(float amount) { absorptionAmount = Math.max(0, amount); }

	public Map<ResourceLocation, Integer> getActiveEffectsMap() { return activeEffects; }

	public boolean removeAllEffects() {
		boolean had = !activeEffects.isEmpty();
		activeEffects.clear();
		return had;
	}

	public ItemStack getItemInHand(InteractionHand hand) { return handItems[hand.ordinal()]; }

	public void setItemInHand(InteractionHand hand, ItemStack item) { handItems[hand.ordinal()] = item; }

	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

	public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

	/**
	 * Only the two hands; Minecraft also yields the armor slots.
	 */
	public Iterable<ItemStack> getAllSlots() { return Arrays.asList(handItems); }

	public void startSleeping(BlockPos pos) { sleepingPos = pos; }

	public void stopSleeping() { sleepingPos = null; }

	public boolean isSleeping() { return sleepingPos != null; }

	@Override
	public boolean isAlive() { return super.isAlive() && health > 0; }

	/** Dies: health drops to 0, LivingDeathEvent is posted on the game bus, then the entity leaves its level. */
	public void kill() {
		// Removes the entity at once; Minecraft deals fatal damage and leaves the body for a death
		// animation before removing it.
		health = 0;
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(this));
		discard();
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putFloat("Health", health);
		tag.putFloat("AbsorptionAmount", absorptionAmount);
		CompoundTag effects = new CompoundTag();
		activeEffects.forEach((id, ticks) -> effects.putInt(id.toString(), ticks));
		tag.put("ActiveEffects", effects);
		ListTag hands = new ListTag();
		for (ItemStack item : handItems) hands.add(item.save());
		tag.put("HandItems", hands);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		health = tag.getFloat("Health");
		absorptionAmount = tag.getFloat("AbsorptionAmount");
		CompoundTag effects = tag.getCompound("ActiveEffects");
		effects.getAllKeys().forEach((id) -> activeEffects.put(ResourceLocation.parse(id), effects.getInt(id)));
		ListTag hands = tag.getList("HandItems", Tag.TAG_COMPOUND);
		for (int i = 0; i < handItems.length; i++) handItems[i] = ItemStack.parse(hands.getCompound(i));
	}
}
