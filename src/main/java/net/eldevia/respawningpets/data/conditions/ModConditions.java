/*
 * Registers condition codecs with the NeoForge condition serializer registry under the mod
 * namespace.
 */
package net.eldevia.respawningpets.data.conditions;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.eldevia.respawningpets.RespawningPets;

public class ModConditions {
    public static final DeferredRegister<MapCodec<? extends ICondition>> CODECS = DeferredRegister.create(
            NeoForgeRegistries.CONDITION_SERIALIZERS, RespawningPets.MODID
    );

    /**
     * Data files refer to the condition as crafting_recipe_enabled in the mod namespace.
     */
    public static final Supplier<MapCodec<CraftingRecipeEnabledCondition>> CRAFTING_RECIPE_ENABLED = CODECS.register(
            "crafting_recipe_enabled", () -> CraftingRecipeEnabledCondition.CODEC
    );
}
