/*
 * Holds one owner's pending pet respawns as a map from the pet entity's UUID to its entry. The
 * second constructor rebuilds the map from the "PendingPets" NBT list, and save writes the same
 * list back. Entries that fail to read are skipped and counted rather than stopping the load.
 * getAllEntries hands out the live map, so changes made through it are saved with this object.
 */
package net.eldevia.respawningpets.level;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.eldevia.respawningpets.RespawningPets;

import org.jetbrains.annotations.Nullable;

public class PlayerPetData
{
	protected final UUID ownerId;
	/**
	 * Keyed by entity UUID, so adding a second entry for the same pet replaces the first one.
	 */
	protected final Map<UUID, PetRespawnEntry> pendingPets = new HashMap<>();
	
	public PlayerPetData(UUID ownerId)
	{
		this.ownerId = ownerId;
	}
	
	public PlayerPetData(UUID ownerId, CompoundTag tag, HolderLookup.Provider provider)
	{
		this.ownerId = ownerId;
		
		// getList returns an empty list when the key is absent, so a tag without pending pets
		// loads as an empty map.
		ListTag pendingList = tag.getList("PendingPets", Tag.TAG_COMPOUND);
		int errored = 0;
		for (int i = 0; i < pendingList.size(); i++)
		{
			// A failure while reading one entry only drops that entry, and the rest of the list
			// still loads.
			try
			{
				CompoundTag petEntry = pendingList.getCompound(i);
				UUID entityId = petEntry.getUUID("EntityId");
				long deathTimestamp = petEntry.getLong("DeathTimestamp");
				CompoundTag entityTag = petEntry.getCompound("EntityData");
				pendingPets.put(entityId, new PetRespawnEntry(deathTimestamp, entityTag));
			}
			catch (Exception e)
			{
				errored++;
			}
		}
		// The warning is logged once, with the total count, only when at least one entry was
		// skipped.
		if (errored > 0)
			RespawningPets.LOGGER.warn("Skipped {} entries for player {}", errored, ownerId);
	}
	
	public void save(CompoundTag tag, HolderLookup.Provider provider)
	{
		ListTag pendingList = new ListTag();
		pendingPets.forEach((entityId, entry) ->
		{
			CompoundTag petTag = new CompoundTag();
			petTag.putUUID("EntityId", entityId);
			petTag.putLong("DeathTimestamp", entry.deathTimestamp());
			petTag.put("EntityData", entry.entityData());
			pendingList.add(petTag);
		});
		
		tag.put("PendingPets", pendingList);
	}
	
	
	/**
	 * Returns the backing map itself, not a copy, so callers that change it change this player's
	 * stored data.
	 */
	public Map<UUID, PetRespawnEntry> getAllEntries()
	{
		return pendingPets;
	}
	
	/**
	 * Returns null when this pet has no pending entry.
	 */
	public @Nullable PetRespawnEntry getEntry(UUID entityId)
	{
		return pendingPets.get(entityId);
	}
	
	public void addEntry(UUID entityId, PetRespawnEntry pet)
	{
		pendingPets.put(entityId, pet);
	}
	
	public void removeEntry(UUID entityId)
	{
		pendingPets.remove(entityId);
	}
}
