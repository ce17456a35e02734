/*
 * Registers the config-gated add-table modifier codec in the global loot modifier serializer
 * registry, so data files can name it.
 */
package net.eldevia.respawningpets.data.loot;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.eldevia.respawningpets.RespawningPets;

public class ModLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> CODECS = DeferredRegister.create(
            NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, RespawningPets.MODID
    );

    /**
     * Data files select this modifier by the type add_table in the mod namespace.
     */
    public static final Supplier<MapCodec<ConfigAddTableLootModifier>> ADD_TABLE = CODECS.register(
            "add_table", () -> ConfigAddTableLootModifier.CODEC
    );
}
