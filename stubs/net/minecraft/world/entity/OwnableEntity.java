// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
	UUID getOwnerUUID();
}
