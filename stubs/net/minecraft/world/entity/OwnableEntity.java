// Stand-in for Minecraft: an entity a player can own.
package net.minecraft.world.entity;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface OwnableEntity {
	@Nullable
	UUID getOwnerUUID();
}
