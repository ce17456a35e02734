/*
 * Advancement criterion fired with a player and a pet entity: trigger builds a loot context for
 * the pet and tests it against the listening instances for that player. Each instance can hold
 * optional player and pet predicates, which its codec reads from the "player" and "pet" fields.
 */
package net.eldevia.respawningpets.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.CriterionValidator;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.loot.LootContext;

@SuppressWarnings("deprecation")
public class PetEventTrigger extends SimpleCriterionTrigger<PetEventTrigger.TriggerInstance> {

  @Override
  public Codec<TriggerInstance> codec() {
    return TriggerInstance.CODEC;
  }

  /**
   * The caller passes the player whose advancements are checked; the superclass tests each
   * instance's player predicate before this pet test.
   */
  public void trigger(ServerPlayer player, Entity pet) {
    LootContext petContext = EntityPredicate.createContext(player, pet);
    this.trigger(player, triggerInstance -> triggerInstance.matches(petContext));
  }

  public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<ContextAwarePredicate> pet) implements SimpleInstance {
    public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> {
      return instance
          .group(
              EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
              EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("pet").forGetter(TriggerInstance::pet))
          .apply(instance, TriggerInstance::new);
    });

    public boolean matches(LootContext pet) {
      // An absent pet predicate matches any pet.
      return this.pet().isEmpty() || this.pet().get().matches(pet);
    }

    @Override
    public void validate(CriterionValidator validator) {
      SimpleInstance.super.validate(validator);
      // The default validation covers the player predicate; the pet predicate is then checked
      // under the ".pet" path.
      validator.validateEntity(this.pet(), ".pet");
    }
  }
}
