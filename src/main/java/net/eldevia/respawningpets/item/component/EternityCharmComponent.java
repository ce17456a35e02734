/*
 * Immutable per-item charm data recording how many charges have been used out of a maximum, plus a
 * per-repair charge amount and a flag for showing a bar. Changes go through setUseCount, which
 * returns a new instance instead of changing this one. CODEC saves the data with the item,
 * STREAM_CODEC syncs it to clients, and the tooltip shows the charges that remain.
 */
package net.eldevia.respawningpets.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipProvider;

public record EternityCharmComponent(int useCount, int maxCharge, int chargePerRepair, boolean showBar) implements TooltipProvider
{
	
	/**
	 * Defaults are zero charges used, a maximum of ten, one charge per repair and the bar shown.
	 */
	public EternityCharmComponent()
	{
		this(0, 10, 1, true);
	}
	
	public EternityCharmComponent setUseCount(int useCount)
	{
		return new EternityCharmComponent(useCount, maxCharge(), chargePerRepair(), showBar());
	}
	
	/**
	 * Clamped at zero so the result never goes negative; for example, useCount 12 with maxCharge
	 * 10 gives max(-2, 0) = 0.
	 */
	public int chargesLeft()
	{
		return Math.max(maxCharge() - useCount(), 0);
	}
	
	
	/**
	 * The string keys are the names stored in saved data, so renaming one leaves existing items
	 * unreadable under the new name.
	 */
	public static final Codec<EternityCharmComponent> CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.INT.fieldOf("useCount").forGetter(EternityCharmComponent::useCount),
			Codec.INT.fieldOf("maxCharge").forGetter(EternityCharmComponent::maxCharge),
			Codec.INT.fieldOf("chargePerRepair").forGetter(EternityCharmComponent::chargePerRepair),
			Codec.BOOL.fieldOf("showBar").forGetter(EternityCharmComponent::showBar)
	).apply(i, EternityCharmComponent::new));
	
	/**
	 * StreamCodec.composite passes the decoded values to the constructor in the order listed, so
	 * this order must match the record's components.
	 */
	public static final StreamCodec<ByteBuf, EternityCharmComponent> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.INT, EternityCharmComponent::useCount,
			ByteBufCodecs.INT, EternityCharmComponent::maxCharge,
			ByteBufCodecs.INT, EternityCharmComponent::chargePerRepair,
			ByteBufCodecs.BOOL, EternityCharmComponent::showBar,
			EternityCharmComponent::new
	);
	
	@Override
	public void addToTooltip(Item.TooltipContext tooltipContext, Consumer<Component> consumer, TooltipFlag tooltipFlag)
	{
		// The translation key gets two arguments, charges left and then the maximum, coloured with
		// the given RGB value.
		consumer.accept(Component.translatable("tooltip.respawningpets.eternity_charm.uses", chargesLeft(), maxCharge()).withColor(0x00FFFF));
	}
}
