/*
 * Hooks the start of Mob.checkAndHandleImportantInteractions so that when a player holds the
 * charm, the charm's own entity interaction runs before the mob's. If that interaction consumes
 * the action, its result is returned at once and the mob's handling is cancelled. Otherwise the
 * original method carries on as normal.
 */
package net.eldevia.respawningpets.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.eldevia.respawningpets.item.EternityCharmItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin extends LivingEntity
{

	/**
	 * Exists only so the class can extend LivingEntity, and mixin constructors are never called.
	 */
	private MobMixin(EntityType<? extends LivingEntity> entityType, Level level)
	{
		super(entityType, level);
	}
	
	@Inject(at = @At("HEAD"), method = "checkAndHandleImportantInteractions", cancellable = true)
	private void interactImportant(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir)
	{
		ItemStack stack = player.getItemInHand(hand);
		if (stack.getItem() instanceof EternityCharmItem)
		{
			// At runtime `this` is the targeted mob, so the charm interacts with that mob.
			InteractionResult interactionResult = stack.interactLivingEntity(player, this, hand);
			// A result that does not consume the action leaves the callback uncancelled, so the
			// mob's normal interactions still run.
			if (interactionResult.consumesAction())
				cir.setReturnValue(interactionResult);
		}
	}
}
