// Stand-in for Minecraft.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public interface CriterionTrigger<T> {
	Codec<T> codec();

	/**
	 * Takes a ServerPlayer and has no removal methods, unlike Minecraft's PlayerAdvancements-based
	 * interface.
	 */
	void addPlayerListener(ServerPlayer player, Listener<T> listener);

	record Listener<T>(T trigger, ResourceLocation advancement, String criterion) {
	}
}
