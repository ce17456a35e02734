// Stand-in for Minecraft: a trigger that advancement criteria listen to.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
	Codec<T> codec();

	/** Makes the player's criterion listen to this trigger, as the game does for each advancement not yet done. */
	void addPlayerListener(ServerPlayer player, Listener<T> listener);

	record Listener<T extends CriterionTriggerInstance>(T trigger, ResourceLocation advancement, String criterion) {
	}
}
