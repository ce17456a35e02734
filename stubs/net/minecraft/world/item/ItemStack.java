// Stand-in for Minecraft: a stack of an item with its count and components.
package net.minecraft.world.item;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);

	@Nullable
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(@Nullable ItemLike item, int count) {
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

	@SuppressWarnings("unchecked")
	@Nullable
	public <T> T get(Supplier<? extends DataComponentType<T>> type) { return (T) components.get(type.get()); }

	/** Sets the component and gives back the one it replaced. */
	@SuppressWarnings("unchecked")
	@Nullable
	public <T> T set(Supplier<? extends DataComponentType<T>> type, T value) { return (T) components.put(type.get(), value); }

	public <T extends TooltipProvider> void addToTooltip(Supplier<? extends DataComponentType<T>> type, Item.TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag) {
		T component = get(type);
		if (component != null) { component.addToTooltip(context, tooltip, flag); }
	}

	/** The tooltip as the game shows it: the name, then the lines the item adds. */
	public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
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

	/** The item id, count and the components that save, each through its codec. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		if (!isEmpty()) {
			tag.putString("id", Registry.of(Registries.ITEM).getKey(item).toString());
			tag.putInt("count", count);
			CompoundTag saved = new CompoundTag();
			components.forEach((type, value) -> {
				if (type.codec() != null) {
					saved.putString(Registry.of(Registries.DATA_COMPONENT_TYPE).getKey(type).toString(), ((DataComponentType) type).codec().encode(value).toString());
				}
			});
			tag.put("components", saved);
		}
		return tag;
	}

	/** Reads a stack that save wrote; an unknown or missing id gives the empty stack. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static ItemStack parse(CompoundTag tag) {
		Item item = Registry.of(Registries.ITEM).get(ResourceLocation.parse(tag.getString("id")));
		if (item == null) { return EMPTY; }
		ItemStack stack = new ItemStack(item, tag.getInt("count"));
		CompoundTag saved = tag.getCompound("components");
		for (String key : saved.getAllKeys()) {
			DataComponentType type = Registry.of(Registries.DATA_COMPONENT_TYPE).get(ResourceLocation.parse(key));
			stack.components.put(type, type.codec().decode(JsonParser.parseString(saved.getString(key))));
		}
		return stack;
	}

	@Override
	public String toString() {
		return isEmpty() ? "0 air" : count + " " + Objects.requireNonNull(Registry.of(Registries.ITEM).getKey(item));
	}
}
