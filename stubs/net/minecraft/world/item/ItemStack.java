// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.component.TooltipProvider;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
		this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
	}

	public Item getItem() { return item; }

	public boolean isEmpty() { return item == null || count <= 0; }

	public int getCount() { return isEmpty() ? 0 : count; }

	public void setCount(int count) { this.count = count; }

	public void shrink(int amount) { count -= amount; }

	public int getMaxStackSize() { return item == null ? 1 : item.maxStackSize; }

	public Rarity getRarity() { return item == null ? Rarity.COMMON : item.rarity; }

	public boolean is(Item other) { return !isEmpty() && item == other; }

	public boolean is(TagKey<Item> tag) { return !isEmpty() && tag.contains(Registry.of(Registries.ITEM).getKey(item)); }

	public <T> T get(Supplier<? extends DataComponentType<T>> type) { return (T) components.get(type.get()); }

	public <T> T set(Supplier<? extends DataComponentType<T>> type, T value) { return (T) components.put(type.get(), value); }

	public <T extends TooltipProvider> void addToTooltip(Supplier<? extends DataComponentType<T>> type, Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag) {
		T component = get(type);
		if (component != null) component.addToTooltip(context, tooltip, flag);
	}

	/**
	 * Gives only the name and the hover text; vanilla also adds component lines, and the item id
	 * for advanced tooltips.
	 */
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		lines.add(item.getDescription());
		item.appendHoverText(this, context, lines, flag);
		return lines;
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return item.use(level, player, hand);
	}

	public InteractionResult interactLivingEntity(Player player, LivingEntity entity, InteractionHand hand) {
		return item.interactLivingEntity(this, player, entity, hand);
	}

	public boolean overrideOtherStackedOnMe(ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
		return item.overrideOtherStackedOnMe(this, other, slot, action, player, access);
	}

	public boolean isBarVisible() { return item.isBarVisible(this); }

	public int getBarWidth() { return item.getBarWidth(this); }

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.item == b.item && a.components.equals(b.components);
	}

	/**
	 * Writes only the id and count, not the components; an empty stack gives an empty tag, where
	 * vanilla throws.
	 */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		if (!isEmpty()) {
			tag.putString("id", Registry.of(Registries.ITEM).getKey(item).toString());
			tag.putInt("count", count);
		}
		return tag;
	}

	public static ItemStack parse(CompoundTag tag) {
		Item item = Registry.of(Registries.ITEM).get(ResourceLocation.parse(tag.getString("id")));
		return item == null ? EMPTY : new ItemStack(item, tag.getInt("count"));
	}

	@Override
	public String toString() {
		return isEmpty() ? "0 air" : count + " " + Registry.of(Registries.ITEM).getKey(item);
	}
}
