// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
	public static BlockPos containing(Vec3 position) {
		return new BlockPos(Mth.floor(position.x), Mth.floor(position.y), Mth.floor(position.z));
	}

	public int getX() { return x; }

	public int getY() { return y; }

	public int getZ() { return z; }

	public BlockPos above() { return new BlockPos(x, y + 1, z); }
}
