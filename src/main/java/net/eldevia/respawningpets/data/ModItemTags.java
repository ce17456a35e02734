/*
 * Item tag key for items that can repair the charm; its members come from data files.
 */
package net.eldevia.respawningpets.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.eldevia.respawningpets.RespawningPets;

public class ModItemTags {
    public static final TagKey<Item> ETERNITY_CHARM_REPAIRABLE = TagKey.create(
            Registries.ITEM, ResourceLocation.fromNamespaceAndPath(RespawningPets.MODID, "eternity_charm_repairable")
    );
}
