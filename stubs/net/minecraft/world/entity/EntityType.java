// Stand-in for Minecraft: a kind of entity, with a few vanilla ones.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
	private static final Registry<EntityType<?>> REGISTRY = Registry.of(Registries.ENTITY_TYPE);

	public static final EntityType<Player> PLAYER = register("player", null, 0.6f, 1.8f);
	public static final EntityType<Wolf> WOLF = register("wolf", Wolf::new, 0.6f, 0.85f);
	/**
	 * Builds an AbstractHorse 1.4 wide; Minecraft's horse type builds a Horse 1.3964844 wide.
	 */
	public static final EntityType<AbstractHorse> HORSE = register("horse", AbstractHorse::new, 1.4f, 1.6f);
	public static final EntityType<Monster> ZOMBIE = register("zombie", Monster::new, 0.6f, 1.95f);
	public static final EntityType<Monster> SKELETON = register("skeleton", Monster::new, 0.6f, 1.99f);
	public static final EntityType<Animal> COW = register("cow", Animal::new, 0.9f, 1.4f);
	public static final EntityType<Animal> PIG = register("pig", Animal::new, 0.9f, 0.9f);
	public static final EntityType<Animal> CHICKEN = register("chicken", Animal::new, 0.4f, 0.7f);

	private final BiFunction<EntityType<T>, Level, T> factory;
	private final float width;
	private final float height;

	private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
		return REGISTRY.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new EntityType<>(factory, width, height));
	}

	public static Optional<EntityType<?>> byString(String id) {
		return Optional.ofNullable(REGISTRY.get(ResourceLocation.parse(id)));
	}

	public static ResourceLocation getKey(EntityType<?> type) { return REGISTRY.getKey(type); }

	public T create(Level level) { return factory == null ? null : factory.apply(this, level); }

	/** Rebuilds an entity from its saved data; empty when the id names no type that can be made. */
	public static Optional<Entity> create(CompoundTag tag, Level level) {
		EntityType<?> type = REGISTRY.get(ResourceLocation.parse(tag.getString("id")));
		Entity entity = type == null ? null : type.create(level);
		if (entity != null) entity.load(tag);
		return Optional.ofNullable(entity);
	}

	public boolean is(TagKey<EntityType<?>> tag) { return tag.contains(getKey(this)); }

	public Component getDescription() {
		ResourceLocation id = getKey(this);
		return Component.translatable("entity." + id.getNamespace() + "." + id.getPath());
	}

	public float getWidth() { return width; }

	public float getHeight() { return height; }

	@Override
	public String toString() { return getKey(this).toString(); }
}
