/*
 * Grants and toggles pet respawning. Using it on an entity that canFollowPlayer accepts for the
 * player either flips the enabled flag, when respawn is already granted or the tag always allows
 * it, or spends a charge to grant respawn. Sneak-using it in the air applies the same to every
 * owned pet within 8 blocks that is not yet both granted and enabled, nearest first. Charges live
 * in the stack's EternityCharmComponent as a use count clamped between 0 and the maximum. Each
 * grant outside creative raises it, and right-clicking a repair item onto the charm in a slot
 * lowers it. State changes, effects and messages happen only on the server.
 */
package net.eldevia.respawningpets.item;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.eldevia.respawningpets.RespawningPets;
import net.eldevia.respawningpets.advancement.ModCriteriaTriggers;
import net.eldevia.respawningpets.attachments.entity.RespawningEntityAttachment;
import net.eldevia.respawningpets.data.ModEntityTypeTags;
import net.eldevia.respawningpets.data.ModItemTags;
import net.eldevia.respawningpets.item.component.EternityCharmComponent;
import net.eldevia.respawningpets.item.component.ModItemComponents;
import net.eldevia.respawningpets.network.DisplayParticlesPacket;
import net.eldevia.respawningpets.sound.ModSoundEvents;

import org.jetbrains.annotations.Nullable;

public class EternityCharmItem extends Item {

	/**
	 * Built anew for each use, so no player object is kept; range 8 matches the search box
	 * inflate in use.
	 */
	public static final Function<Player, TargetingConditions> AREA_USE_TARGETS = (player) -> TargetingConditions.forNonCombat()
					.range(8.0)
					.ignoreInvisibilityTesting()
					.ignoreLineOfSight()
					.selector((entity) -> {
						// getFollowingPlayer can return null for unowned entities, and calling
						// equals on the player's UUID keeps that case false instead of throwing.
						if (player.getUUID().equals(RespawningEntityAttachment.getFollowingPlayer(entity))) {
							if (!entity.getType().is(ModEntityTypeTags.CANT_RESPAWN)) {
								// Pets whose respawn is already both granted and enabled are
								// excluded, so the area use never disables anything.
								return !RespawningEntityAttachment.canRespawn(entity) || !RespawningEntityAttachment.isEnabled(entity);
							}
						}
						
						return false;
					});

	public EternityCharmItem(Properties properties) {
		// Each charm stacks to one and starts with a default component, so the getters below
		// normally find data; they still return 0 if the component is absent.
		super(properties.stacksTo(1).component(ModItemComponents.ETERNITY_CHARM, new EternityCharmComponent()));
	}

	public static int getCharges(ItemStack item) {
		EternityCharmComponent data = item.get(ModItemComponents.ETERNITY_CHARM);

		if (data != null) {
			return data.chargesLeft();
		}

		return 0;
	}

	public static int getUseCount(ItemStack item) {
		EternityCharmComponent data = item.get(ModItemComponents.ETERNITY_CHARM);

		if (data != null) {
			return data.useCount();
		}

		return 0;
	}

	public static void setUseCount(ItemStack item, int value) {
		EternityCharmComponent data = item.get(ModItemComponents.ETERNITY_CHARM);

		if (data != null) {
			// Clamping keeps the use count within 0..maxCharge; for example, with maxCharge 5,
			// repairing from 1 with chargePerRepair 3 stores 0, not -2.
			item.set(ModItemComponents.ETERNITY_CHARM, data.setUseCount(Mth.clamp(value, 0, data.maxCharge())));
		}
	}

	public static boolean repair(ItemStack item) {
		EternityCharmComponent data = item.get(ModItemComponents.ETERNITY_CHARM);

		// A charm with no recorded uses reports false, so the repair item is not consumed.
		if (data != null && data.useCount() > 0) {
			setUseCount(item, data.useCount() - data.chargePerRepair());
			return true;
		}

		return false;
	}

	public static void depleteCharge(ItemStack item, @Nullable Player player) {
		// Creative players (instabuild) use the charm without spending charges, and a null player
		// always spends one.
		if (player == null || !player.getAbilities().instabuild) {
			setUseCount(item, getUseCount(item) + 1);
		}
	}

	@Override
	public boolean isBarVisible(ItemStack item) {
		EternityCharmComponent data = item.get(ModItemComponents.ETERNITY_CHARM);
		// The bar shows only when the component enables it and the client player, checked through
		// RespawningPets.PROXY, is holding this stack.
		return data != null && data.showBar() && RespawningPets.PROXY.clientPlayerHolding(item);
	}
	
	@Override
	public int getBarColor(ItemStack item) {
		return 0x00FFFF;
	}

	@Override
	public int getBarWidth(ItemStack item) {
		EternityCharmComponent data = item.get(ModItemComponents.ETERNITY_CHARM);

		if (data != null && data.maxCharge() > 0) {
			float fraction = (float) data.chargesLeft() / data.maxCharge();
			// Maps remaining charges onto the 13-pixel item bar; for example, 3 of 4 charges gives
			// 0.75 * 13 = 9.75, rounded to 10 pixels.
			return Math.round(Mth.clamp(fraction, 0, 1) * 13.0f);
		}

		return 0;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack item = player.getItemInHand(hand);

		// Sneak-use is the area mode; otherwise the default item use applies.
		if (player.isSecondaryUseActive()) {
			int affectedCount = 0;
			List<LivingEntity> entities = level.getNearbyEntities(LivingEntity.class, AREA_USE_TARGETS.apply(player),
					player, player.getBoundingBox().inflate(8.0));
			// Nearest first, so if charges run out partway, the closest pets are the ones granted
			// respawn.
			entities.sort(Comparator.comparingDouble(player::distanceTo));

			LivingEntity lastUse = null;

			for (LivingEntity entity : entities) {
				if (!RespawningEntityAttachment.canRespawn(entity)) {
					// Charges are read again for each pet, so spending them inside the loop limits
					// later pets. On the client nothing is spent, so its count only decides the
					// returned result.
					if (getCharges(item) > 0) {
						if (!level.isClientSide()) {
							RespawningEntityAttachment.setRespawn(entity, true);
							RespawningEntityAttachment.setFollowingPlayer(entity, player.getUUID());
							lastUse = entity;

							depleteCharge(item, player);
							displayUseEffects(entity);

							if (player instanceof ServerPlayer serverPlayer) {
								ModCriteriaTriggers.USE_ETERNITY_CHARM.get().trigger(serverPlayer, entity);
							}
						}

						affectedCount++;
					}
				} else {
					if (!level.isClientSide()) {
						// Pets already granted respawn are only enabled, which costs no charge.
						RespawningEntityAttachment.setEnabled(entity, true);
						RespawningEntityAttachment.setFollowingPlayer(entity, player.getUUID());
						lastUse = entity;

						displayToggleEffects(entity, true);
					}

					affectedCount++;
				}
			}

			if (affectedCount > 0) {
				// A single affected pet is named in the message; on the client lastUse stays null,
				// and sendMessage sends nothing there anyway.
				if (affectedCount == 1 && lastUse != null) {
					sendMessage(player, "respawn.enable", lastUse.getDisplayName());
				} else {
					sendMessage(player, "area_use", affectedCount);
				}

				return InteractionResultHolder.success(item);
			} else {
				return InteractionResultHolder.fail(item);
			}
		}

		return super.use(level, player, hand);
	}

	@Override
	public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity target, InteractionHand hand) {
		// Entities the player cannot own return PASS, leaving the interaction to other handlers.
		if (RespawningEntityAttachment.canFollowPlayer(target, player.getUUID())) {
			Component name = target.getDisplayName();

			// Entities tagged CANT_RESPAWN get a message but still return SUCCESS, which consumes
			// the interaction.
			if (target.getType().is(ModEntityTypeTags.CANT_RESPAWN)) {
				sendMessage(player, "cant_respawn", name);
			} else {
				Level level = player.level();
	
				// ALWAYS_RESPAWN entities and pets already granted respawn toggle the enabled flag
				// for free; for example, an enabled pet becomes disabled on this click.
				if (target.getType().is(ModEntityTypeTags.ALWAYS_RESPAWN) || RespawningEntityAttachment.canRespawn(target)) {
					if (!level.isClientSide()) {
						boolean enable = !RespawningEntityAttachment.isEnabled(target);
	
						RespawningEntityAttachment.setEnabled(target, enable);
						// Each toggle or grant also sets the clicking player as the pet's owner
						// for respawning.
						RespawningEntityAttachment.setFollowingPlayer(target, player.getUUID());
	
						sendMessage(player, "respawn." + (enable ? "enable" : "disable"), name);
						displayToggleEffects(target, enable);
					}
				} else {
					// Granting costs a charge, and with none left the interaction fails without
					// touching the pet.
					if (getCharges(item) > 0) {
						if (!level.isClientSide()) {
							RespawningEntityAttachment.setRespawn(target, true);
							RespawningEntityAttachment.setFollowingPlayer(target, player.getUUID());
	
							depleteCharge(item, player);
							displayUseEffects(target);

							if (player instanceof ServerPlayer serverPlayer) {
								ModCriteriaTriggers.USE_ETERNITY_CHARM.get().trigger(serverPlayer, target);
							}
						}
					} else {
						return InteractionResult.FAIL;
					}
				}
			}

			return InteractionResult.SUCCESS;
		}

		return InteractionResult.PASS;
	}

	@Override
	public boolean overrideOtherStackedOnMe(ItemStack item, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
		// Right-clicking a repairable item onto the charm in a slot repairs it and takes one item
		// from the cursor stack; if nothing needed repair, normal slot handling continues.
		if (action == ClickAction.SECONDARY && other.is(ModItemTags.ETERNITY_CHARM_REPAIRABLE)) {
			if (repair(item)) {
				other.shrink(1);
				return true;
			}
		}

		return super.overrideOtherStackedOnMe(item, other, slot, action, player, access);
	}

	@Override
	public void appendHoverText(ItemStack item, TooltipContext context, List<Component> texts, TooltipFlag tooltipFlag) {
		super.appendHoverText(item, context, texts, tooltipFlag);
		
		texts.add(Component.translatable("tooltip.respawningpets.eternity_charm.interact.1").withStyle(ChatFormatting.GRAY));
		texts.add(Component.translatable("tooltip.respawningpets.eternity_charm.interact.2").withStyle(ChatFormatting.GRAY));
		texts.add(Component.translatable("tooltip.respawningpets.eternity_charm.interact.3").withStyle(ChatFormatting.GRAY));

		// Appends the component's own tooltip lines after the fixed usage hints.
		item.addToTooltip(ModItemComponents.ETERNITY_CHARM, context, texts::add, tooltipFlag);
	}

	public static void sendMessage(Player player, String id, Object... args) {
		if (player instanceof ServerPlayer serverPlayer) {
			// Passing true shows the text in the action bar instead of chat, and every key is
			// prefixed with tooltip.respawningpets.
			serverPlayer.sendSystemMessage(Component.translatable("tooltip.respawningpets." + id, args), true);
		}
	}

	public static void displayUseEffects(Entity entity) {
		entity.playSound(ModSoundEvents.ITEM_ETERNITY_CHARM_USE.get(), 1.0f, 1.0f);
		DisplayParticlesPacket.send(entity, DisplayParticlesPacket.DisplayType.CHARM_USE);
	}

	public static void displayToggleEffects(Entity entity, boolean enable) {
		entity.playSound(enable ? ModSoundEvents.ITEM_ETERNITY_CHARM_ENABLE.get()
				: ModSoundEvents.ITEM_ETERNITY_CHARM_DISABLE.get());
		// The particle type matches the new state, just as the sound does.
		DisplayParticlesPacket.send(entity, enable ? DisplayParticlesPacket.DisplayType.CHARM_ENABLE
				: DisplayParticlesPacket.DisplayType.CHARM_DISABLE);
	}
	
}
