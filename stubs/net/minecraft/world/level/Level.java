// Stand-in for Minecraft: a world: time, blocks, entities and sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
	private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() { };

	public final RandomSource random;
	/**
	 * Vanilla keeps no such record of played sounds.
	 */
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	private final boolean isClientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private long gameTime;

	protected Level(boolean isClientSide, long seed) {
		this.isClientSide = isClientSide;
		this.random = RandomSource.create(seed);
	}

	public boolean isClientSide() { return isClientSide; }

	public HolderLookup.Provider registryAccess() { return REGISTRIES; }

	public long getGameTime() { return gameTime; }

	public void setGameTime(long gameTime) { this.gameTime = gameTime; }

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

	/**
	 * Only stores the state; vanilla also updates neighbours and tells clients.
	 */
	public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

	/**
	 * A solid block counts as a full cube; vanilla tests each block's collision shape.
	 */
	public boolean noBlockCollision(Entity entity, AABB box) { return !anyBlockIn(box, BlockState::solid); }

	public boolean containsAnyLiquid(AABB box) { return anyBlockIn(box, BlockState::liquid); }

	private boolean anyBlockIn(AABB box, Predicate<BlockState> test) {
		for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
			for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
				for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
					if (test.test(getBlockState(new BlockPos(x, y, z)))) return true;
				}
			}
		}
		return false;
	}

	public boolean addFreshEntity(Entity entity) {
		if (getEntity(entity.getUUID()) != null) return false;
		return entities.add(entity);
	}

	public void removeEntity(Entity entity) { entities.remove(entity); }

	public Entity getEntity(UUID uuid) {
		return entities.stream().filter((entity) -> entity.getUUID().equals(uuid)).findFirst().orElse(null);
	}

	public List<Player> players() { return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }

	public <T extends LivingEntity> List<T> getNearbyEntities(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB area) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && entity.getBoundingBox().intersects(area) && conditions.test(source, type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public record PlayedSound(SoundEvent sound, Vec3 position) {
	}
}
