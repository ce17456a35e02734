// Stand-in for Minecraft: a player on the server; keeps its system messages.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final List<Component> systemMessages = new ArrayList<>();
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
	}

	public ServerLevel serverLevel() { return (ServerLevel) level(); }

	public PlayerAdvancements getAdvancements() { return advancements; }

	/**
	 * Only stores the message; Minecraft sends it to the client, with overlay on the action bar.
	 */
	public void sendSystemMessage(Component message, boolean overlay) { systemMessages.add(message); }
}
