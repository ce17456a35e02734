/*
 * Global loot modifier that works like NeoForge's add-table modifier, rolling another loot table
 * into generated drops, but only while the common config switch allows it. The codec reads the
 * modifier's conditions and target table from data. Each call to doApply checks the switch, so the
 * switch acts on each loot roll.
 */
package net.eldevia.respawningpets.data.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.AddTableLootModifier;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.eldevia.respawningpets.config.Config;

public class ConfigAddTableLootModifier extends AddTableLootModifier {
    /**
     * JSON needs both a conditions list and a loot table key named table.
     */
    public static final MapCodec<ConfigAddTableLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            IGlobalLootModifier.LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(m -> m.conditions),
            ResourceKey.codec(Registries.LOOT_TABLE).fieldOf("table").forGetter(AddTableLootModifier::table)
    ).apply(inst, ConfigAddTableLootModifier::new));

    public ConfigAddTableLootModifier(LootItemCondition[] conditionsIn, ResourceKey<LootTable> table) {
        super(conditionsIn, table);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Read on every loot roll rather than cached.
        if (Config.COMMON.ENABLE_LOOT_MODIFIER.get()) {
            return super.doApply(generatedLoot, context);
        } else {
            // When disabled, the generated loot is returned unchanged.
            return generatedLoot;
        }
    }

    @Override
    public MapCodec<ConfigAddTableLootModifier> codec() {
        return CODEC;
    }
}
