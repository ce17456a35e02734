// Stand-in for NeoForge.
package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface ICondition {
	Codec<ICondition> CODEC = NeoForgeRegistries.CONDITION_SERIALIZERS.byNameCodec().dispatch("type", ICondition::codec, (codec) -> codec);

	boolean test(IContext context);

	MapCodec<? extends ICondition> codec();

	interface IContext {
		IContext EMPTY = new IContext() { };
	}
}
