/*
 * Registers the charm's data component type under the mod's namespace. The type is saved with the
 * item through the record's codec and sent to clients through its stream codec.
 */
package net.eldevia.respawningpets.item.component;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.eldevia.respawningpets.RespawningPets;

public class ModItemComponents
{
	public static final DeferredRegister.DataComponents COMPONENT_TYPES = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, RespawningPets.MODID);
	
	/**
	 * "eternity_charm" is the component's registry path, and items carrying it are read and
	 * written through the codecs given here.
	 */
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<EternityCharmComponent>>
		ETERNITY_CHARM = COMPONENT_TYPES.registerComponentType("eternity_charm", builder -> builder
			.persistent(EternityCharmComponent.CODEC)
			.networkSynchronized(EternityCharmComponent.STREAM_CODEC)
	);
}
