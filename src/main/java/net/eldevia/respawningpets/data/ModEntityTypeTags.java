/*
 * Tag keys for entity types, all in the mod's namespace; which entities each tag holds comes from
 * data files.
 */
package net.eldevia.respawningpets.data;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.eldevia.respawningpets.RespawningPets;

public class ModEntityTypeTags {
    /**
     * Shared helper that gives each tag below the mod namespace and the given path.
     */
    public static TagKey<EntityType<?>> create(String name) {
        return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath(RespawningPets.MODID, name));
    }

    public static final TagKey<EntityType<?>> ALWAYS_RESPAWN = create("always_respawn");
    public static final TagKey<EntityType<?>> CANT_RESPAWN = create("cant_respawn");
    public static final TagKey<EntityType<?>> ALLOWED_ENEMIES = create("allowed_enemies");
    public static final TagKey<EntityType<?>> DISALLOWED_MOBS = create("disallowed_mobs");
}
