// Stand-in for Minecraft: helpers for picking positions.
package net.minecraft.world.entity.ai.util;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;

public class RandomPos {
	/** Moves up while the position is solid, but never above maxY. */
	public static BlockPos moveUpOutOfSolid(BlockPos pos, int maxY, Predicate<BlockPos> solid) {
		while (pos.getY() < maxY && solid.test(pos)) { pos = pos.above(); }
		return pos;
	}
}
