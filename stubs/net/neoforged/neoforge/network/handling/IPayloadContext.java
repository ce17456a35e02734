// Stand-in for NeoForge: where a received payload is handled.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	Player player();

	/** Runs the task on the game's main thread. */
	CompletableFuture<Void> enqueueWork(Runnable task);
}
