// Stand-in for Minecraft: the server running the overworld.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class MinecraftServer {
	private final ServerLevel overworld;

	public MinecraftServer() { this(Map.of()); }

	/** A server starting from the saved data that an earlier server's saveAll returned. */
	public MinecraftServer(Map<String, CompoundTag> savedData) { this.overworld = new ServerLevel(this, 0L, savedData); }

	public ServerLevel overworld() { return overworld; }

	/** One game tick: time advances, then each player ticks and PlayerTickEvent.Post is posted for it. */
	public void tickServer() {
		// Only game time and players advance here; Minecraft also ticks every other entity.
		overworld.setGameTime(overworld.getGameTime() + 1);
		for (Player player : overworld.players()) {
			player.tick();
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		}
	}

	public Map<String, CompoundTag> saveAll() { return overworld.getDataStorage().save(); }
}
