// Stand-in for Minecraft: a block, reduced to solid or liquid.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public record BlockState(String name, boolean solid, boolean liquid) {
	public static final BlockState AIR = new BlockState("air", false, false);
	public static final BlockState STONE = new BlockState("stone", true, false);
	public static final BlockState WATER = new BlockState("water", false, true);

	/**
	 * Solid blocks count as sturdy on every face.
	 */
	public boolean isFaceSturdy(Level level, BlockPos pos, Direction direction) { return solid; }
}
