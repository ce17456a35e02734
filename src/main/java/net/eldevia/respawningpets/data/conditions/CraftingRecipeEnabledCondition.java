/*
 * Data-load condition that passes only while the common config enables the crafting recipe.
 */
package net.eldevia.respawningpets.data.conditions;

import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.conditions.ICondition;
import net.eldevia.respawningpets.config.Config;

public record CraftingRecipeEnabledCondition() implements ICondition {
    /**
     * Unit codec, since the condition carries no fields.
     */
    public static final MapCodec<CraftingRecipeEnabledCondition> CODEC = MapCodec.unit(CraftingRecipeEnabledCondition::new);

    @Override
    public boolean test(IContext context) {
        return Config.COMMON.ENABLE_CRAFTING_RECIPE.get();
    }

    @Override
    public MapCodec<CraftingRecipeEnabledCondition> codec() {
        return CODEC;
    }
}
