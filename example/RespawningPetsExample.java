// The start: loads respawningpets through the stand-in loader, prints what it registered, then runs its jobs in a small world.
import java.nio.file.Path;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.eldevia.respawningpets.RespawningPets;
import net.eldevia.respawningpets.item.ModItems;
import net.eldevia.respawningpets.item.component.ModItemComponents;
import net.eldevia.respawningpets.network.DisplayParticlesPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RespawningPetsExample {
	public static void main(String[] args) throws Exception {
		// Path.of("") is the working directory, so the mod loads with the folder the program runs
		// in as its game folder.
		ModContainer mod = ModLoader.load(RespawningPets.class, Path.of(""));
		System.out.println("Loaded " + mod.getModId() + ", registered:");
		// Prints one line per registry entry in the mod's namespace, the registry's own path
		// first, then the id; entries of other namespaces are filtered out.
		Registry.all().forEach((registry) -> registry.keySet().stream().filter((id) -> id.getNamespace().equals(RespawningPets.MODID))
				.forEach((id) -> System.out.println("  " + registry.key().location().getPath() + " " + id)));
		ItemStack charm = ModItems.ETERNITY_CHARM.toStack();
		// This same stack goes into Alex's hand below, so charges spent later come off it;
		// LoadingTest expects it to stack to 1, be EPIC and start as EternityCharmComponent(0, 10,
		// 1, true).
		System.out.println("  the charm stacks to " + charm.getMaxStackSize() + ", is " + charm.getRarity() + ", starts with " + charm.get(ModItemComponents.ETERNITY_CHARM));
		mod.getConfigs().forEach((config) -> System.out.println("  " + config.getType() + " config, read from config/" + config.getFileName()));
		System.out.println("  payload " + DisplayParticlesPacket.TYPE.id() + " to the client, version " + PayloadRegistrar.toClient(DisplayParticlesPacket.TYPE.id()).version());
		System.out.println("  tools and utilities tab: " + CreativeModeTabs.TABS.get(0).getDisplayItems());

		// The server's overworld, Alex holding the charm, two tamed wolves, and the client's view.
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.overworld();
		ServerPlayer player = new ServerPlayer(server, level, "Alex");
		level.addFreshEntity(player);
		player.setItemInHand(InteractionHand.MAIN_HAND, charm);
		Minecraft.getInstance().player = player;
		// report reads its particles from this level; EffectsTest shows that with no client level
		// the effects add no particles at all.
		Minecraft.getInstance().level = new ClientLevel(0L);
		// Rex at x = 2 and Luna at x = -3 lie no further out than the pet at x = 5 that
		// EternityCharmItemTest shows a sneak use reaching.
		Wolf rex = wolf(level, player, "Rex", 2);
		wolf(level, player, "Luna", -3);

		report("Charm Rex: " + charm.interactLivingEntity(player, rex, InteractionHand.MAIN_HAND), player);
		// A second use on the same pet turns its respawn off, as usingAgainTogglesRespawn checks,
		// so it is the sneak use below that turns it back on.
		report("Use it on Rex again: " + charm.interactLivingEntity(player, rex, InteractionHand.MAIN_HAND), player);
		player.setShiftKeyDown(true);
		report("Sneak and use it in the air: " + charm.use(level, player, InteractionHand.MAIN_HAND).getResult(), player);

		rex.kill();
		report("Rex dies at tick " + level.getGameTime(), player);
		// In the tests a dead pet comes back after its owner has slept, so Alex sleeps where Alex
		// stands.
		player.startSleeping(player.blockPosition());
		// The loop has no tick limit; it ends once an entity with Rex's UUID is back in the level,
		// because the respawned pet keeps that UUID.
		while (level.getEntity(rex.getUUID()) == null)
			server.tickServer();
		// getEntity gives a plain Entity, hence the cast; CommonEventsTest expects
		// preparePetForRespawn to set a wolf's health to 20.
		LivingEntity back = (LivingEntity) level.getEntity(rex.getUUID());
		report("Alex slept; at tick " + level.getGameTime() + " " + back.getDisplayName().getString() + " came back at " + back.position() + " with " + back.getHealth() + " health", player);
	}

	private static Wolf wolf(ServerLevel level, ServerPlayer owner, String name, double x) {
		// Only the owner UUID makes this wolf Alex's pet; the custom name is what the final report
		// prints as its display name.
		Wolf wolf = EntityType.WOLF.create(level);
		wolf.setOwnerUUID(owner.getUUID());
		wolf.setCustomName(Component.literal(name));
		wolf.setPos(x, 0, 0);
		level.addFreshEntity(wolf);
		return wolf;
	}

	/** Prints the step, then the messages, sounds and particles it caused. */
	private static void report(String step, ServerPlayer player) {
		ClientLevel client = Minecraft.getInstance().level;
		System.out.println(step);
		player.systemMessages.forEach((message) -> System.out.println("  message: " + message.getString()));
		player.level().playedSounds.forEach((sound) -> System.out.println("  sound: " + sound.sound().getLocation() + " at " + sound.position()));
		if (!client.particles.isEmpty())
			System.out.println("  particles: " + client.particles.stream().collect(Collectors.groupingBy((particle) -> particle.getClass().getSimpleName(), TreeMap::new, Collectors.counting())));
		// Clearing the three lists after printing keeps each report to what its own step caused.
		player.systemMessages.clear();
		player.level().playedSounds.clear();
		client.particles.clear();
	}
}
