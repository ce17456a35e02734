/*
 * Declares the mod's item deferred register and registers the eternity charm in it with epic
 * rarity; ITEMS has to be attached to the mod event bus for the entry to exist.
 */
package net.eldevia.respawningpets.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.eldevia.respawningpets.RespawningPets;

public class ModItems {
	
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(RespawningPets.MODID);
	
	public static final DeferredItem<EternityCharmItem> ETERNITY_CHARM = ITEMS.registerItem(
			"eternity_charm", EternityCharmItem::new, new Item.Properties().rarity(Rarity.EPIC));
	
}
