// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.util;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;

public class RandomPos {
	public static BlockPos moveUpOutOfSolid(BlockPos pos, int maxY, Predicate<BlockPos> solid) {
		while (pos.getY() < maxY && solid.test(pos)) pos = pos.above();
		return pos;
	}
}
