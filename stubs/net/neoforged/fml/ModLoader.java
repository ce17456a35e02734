// Stand-in for FML: loads a @Mod class and runs the loading events in FML's order.
package net.neoforged.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	/** Constructs the mod on its own bus, registers its subscribers, then posts the loading events; configs come from gameFolder/config. */
	public static ModContainer load(Class<?> modClass, Path gameFolder) throws ReflectiveOperationException, IOException, URISyntaxException {
		String modId = modClass.getAnnotation(Mod.class).value();
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		ModContainer container = new ModContainer(modId, modBus);
		// Needs a public constructor taking exactly these three in this order; FML accepts any of
		// its injectable parameters in any order.
		modClass.getConstructor(IEventBus.class, Dist.class, ModContainer.class).newInstance(modBus, FMLEnvironment.dist, container);
		for (Class<?> type : scan(modClass)) registerSubscriber(type, modId, modBus);
		for (Registry<?> registry : Registry.all()) modBus.post(new RegisterEvent(registry));
		// Every config type loads here, from one folder; NeoForge loads server configs per world
		// when a server starts.
		for (ModConfig config : container.getConfigs()) {
			config.load(gameFolder.resolve("config"));
			modBus.post(new ModConfigEvent.Loading(config));
		}
		modBus.post(new FMLCommonSetupEvent());
		if (FMLEnvironment.dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
		CreativeModeTabs.TABS.forEach((tab) -> tab.buildContents(modBus));
		modBus.post(new RegisterPayloadHandlersEvent());
		if (FMLEnvironment.dist == Dist.CLIENT) modBus.post(new RegisterParticleProvidersEvent());
		return container;
	}

	/** Reads the mod's config files again from config/ under the game folder, as FML does when they change. */
	public static void reloadConfigs(ModContainer container, Path gameFolder) throws IOException {
		for (ModConfig config : container.getConfigs()) {
			config.load(gameFolder.resolve("config"));
			container.getEventBus().post(new ModConfigEvent.Reloading(config));
		}
	}

	/** The classes in the mod class's package and below, in its class folder; none is initialised. */
	private static List<Class<?>> scan(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
		Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
			for (Path file : files.toList()) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				if (name.endsWith(".class") && !name.contains("-"))
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, modClass.getClassLoader()));
			}
		}
		return classes;
	}

	private static void registerSubscriber(Class<?> type, String modId, IEventBus modBus) {
		EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
		if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
				|| !Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist))
			return;
		for (Method method : type.getDeclaredMethods()) {
			SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
			if (annotation == null || !Modifier.isStatic(method.getModifiers())) continue;
			Class<? extends Event> eventType = method.getParameterTypes()[0].asSubclass(Event.class);
			IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
			Consumer<Event> listener = (event) -> {
				try {
					method.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			};
			bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class) eventType, (Consumer) listener);
		}
	}
}
