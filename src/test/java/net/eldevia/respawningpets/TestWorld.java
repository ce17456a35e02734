/*
 * Loads the mod once, when the class is first used, and gives each new instance its own server,
 * overworld, client level and player Alex holding a fresh charm. The constructor also points
 * Minecraft.getInstance() at this world's player and client level, so client-side code sees the
 * most recently built TestWorld.
 */
package net.eldevia.respawningpets;

import java.nio.file.Path;

import net.eldevia.respawningpets.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

/** The mod, loaded once per run, and a new world per test: Alex holding a charm, and the client's level. */
public class TestWorld {
	public static final Path GAME_FOLDER = Path.of("target", "test-game");
	/**
	 * A static initializer cannot throw a checked exception, so load() wraps any failure in an
	 * IllegalStateException and the class then fails to initialize.
	 */
	public static final ModContainer MOD = load();

	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = server.overworld();
	public final ServerPlayer player = new ServerPlayer(server, level, "Alex");
	public final ClientLevel client = new ClientLevel(0L);
	public final ItemStack charm = ModItems.ETERNITY_CHARM.toStack();

	public TestWorld() {
		level.addFreshEntity(player);
		player.setItemInHand(InteractionHand.MAIN_HAND, charm);
		Minecraft.getInstance().player = player;
		Minecraft.getInstance().level = client;
	}

	private static ModContainer load() {
		try {
			return ModLoader.load(RespawningPets.class, GAME_FOLDER);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Every entity sits at (x, 0, 0), so x alone sets where it stands along the X axis.
	 */
	public <T extends Entity> T spawn(EntityType<T> type, double x) {
		T entity = type.create(level);
		entity.setPos(x, 0, 0);
		level.addFreshEntity(entity);
		return entity;
	}

	/** A wolf the player has tamed. */
	public Wolf pet(double x) {
		Wolf wolf = spawn(EntityType.WOLF, x);
		wolf.setOwnerUUID(player.getUUID());
		return wolf;
	}
}
