/*
 * Server-wide saved data, kept in the overworld's data storage, that maps each player UUID to a
 * PlayerPetData. getForServer loads it from disk or creates it on first access, and the static
 * helpers then fetch a single player's record. save writes each player under a "PlayerData" list
 * tagged with "PlayerId", and that player's own data goes into the same tag. isDirty always
 * reports true, so the data is written on every level save.
 */
package net.eldevia.respawningpets.level;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

public class RespawningPetsServerData extends SavedData
{
	public static final String ID = "respawningpets_data";
	
	
	/**
	 * Returns the calling player's record, creating an empty one if none exists yet.
	 */
	public static PlayerPetData getForPlayer(ServerPlayer player)
	{
		return getForServer(player.server).getPlayerData(player.getUUID());
	}
	
	public static PlayerPetData getForId(UUID playerId, MinecraftServer server)
	{
		return getForServer(server).getPlayerData(playerId);
	}
	
	/**
	 * Always going through the overworld gives one shared instance for all dimensions, and
	 * computeIfAbsent reads it from disk on first use and returns the cached object afterwards.
	 */
	public static RespawningPetsServerData getForServer(MinecraftServer server)
	{
		ServerLevel overworld = server.overworld();
		return overworld.getDataStorage().computeIfAbsent(
				new Factory<>(() -> new RespawningPetsServerData(server), (tag, provider) -> new RespawningPetsServerData(server, tag, provider)),
				ID
		);
	}
	
	
	protected final MinecraftServer server;
	protected final Map<UUID, PlayerPetData> playerData = new HashMap<>();
	
	
	public RespawningPetsServerData(MinecraftServer server)
	{
		this.server = server;
	}
	
	/**
	 * Unlike single pet entries, an unreadable player entry here is not caught, so it stops the
	 * whole load.
	 */
	public RespawningPetsServerData(MinecraftServer server, CompoundTag tag, HolderLookup.Provider provider)
	{
		this(server);
		ListTag playerEntries = tag.getList("PlayerData", Tag.TAG_COMPOUND);
		for (int i = 0; i < playerEntries.size(); i++)
		{
			CompoundTag playerTag = playerEntries.getCompound(i);
			UUID playerId = playerTag.getUUID("PlayerId");
			playerData.put(playerId, new PlayerPetData(playerId, playerTag, provider));
		}
	}
	
	/**
	 * Returning true means callers never have to mark changes, which matters because PlayerPetData
	 * maps are edited directly without notifying this object.
	 */
	@Override
	public boolean isDirty()
	{
		return true;
	}
	
	
	@Override
	public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider)
	{
		ListTag playerList = new ListTag();
		playerData.forEach((playerId, data) ->
		{
			CompoundTag playerTag = new CompoundTag();
			playerTag.putUUID("PlayerId", playerId);
			data.save(playerTag, provider);
			playerList.add(playerTag);
		});
		
		tag.put("PlayerData", playerList);
		return tag;
	}
	
	/**
	 * Never returns null: an unknown id gets a new empty record that is stored and later saved.
	 */
	public PlayerPetData getPlayerData(UUID playerId)
	{
		return playerData.computeIfAbsent(playerId, PlayerPetData::new);
	}
}
