/*
 * Pairs a pet's death timestamp with its stored entity NBT data.
 */
package net.eldevia.respawningpets.level;

import net.minecraft.nbt.CompoundTag;

public record PetRespawnEntry(long deathTimestamp, CompoundTag entityData)
{
}
