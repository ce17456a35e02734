// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
	final int maxStackSize;
	final Rarity rarity;
	final Map<DataComponentType<?>, Object> components;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.rarity = properties.rarity;
		this.components = Map.copyOf(properties.components);
	}

	@Override
	public Item asItem() { return this; }

	/**
	 * A slash in the path is kept as it is; vanilla turns it into a dot.
	 */
	public String getDescriptionId() {
		ResourceLocation id = Registry.of(Registries.ITEM).getKey(this);
		return "item." + id.getNamespace() + "." + id.getPath();
	}

	public Component getDescription() { return Component.translatable(getDescriptionId()); }

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity target, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public boolean overrideOtherStackedOnMe(ItemStack item, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
		return false;
	}

	public void appendHoverText(ItemStack item, TooltipContext context, List<Component> texts, TooltipFlag flag) {
	}

	/**
	 * Always false; vanilla shows the bar on a damaged stack.
	 */
	public boolean isBarVisible(ItemStack item) { return false; }

	/**
	 * Always 13, the full width; vanilla shrinks it as the stack takes damage.
	 */
	public int getBarWidth(ItemStack item) { return 13; }

	/**
	 * Always white; vanilla shades it by damage, from green to red.
	 */
	public int getBarColor(ItemStack item) { return 0xFFFFFF; }

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() { };
	}

	public static class Properties {
		private int maxStackSize = 64;
		private Rarity rarity = Rarity.COMMON;
		private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties rarity(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		public <T> Properties component(Supplier<? extends DataComponentType<T>> type, T value) {
			components.put(type.get(), value);
			return this;
		}
	}
}
