// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, long seed, Map<String, CompoundTag> savedData) {
		super(false, seed);
		this.server = server;
		// Saved data comes from this map, while Minecraft reads the world's files.
		this.dataStorage = new DimensionDataStorage(registryAccess(), savedData);
	}

	public MinecraftServer getServer() { return server; }

	public DimensionDataStorage getDataStorage() { return dataStorage; }
}
