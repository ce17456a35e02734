/*
 * Registers two advancement criterion triggers, respawn_pet and use_eternity_charm, in the
 * trigger-type registry, each as its own PetEventTrigger.
 */
package net.eldevia.respawningpets.advancement;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.eldevia.respawningpets.RespawningPets;

public class ModCriteriaTriggers {
  
  public static final DeferredRegister<CriterionTrigger<?>> TRIGGER_TYPES = DeferredRegister.create(Registries.TRIGGER_TYPE, RespawningPets.MODID);
  
  /**
   * Separate instances keep the listeners of the two events apart, so firing one never completes
   * advancements for the other.
   */
  public static final DeferredHolder<CriterionTrigger<?>, PetEventTrigger> RESPAWN_PET = TRIGGER_TYPES.register("respawn_pet", PetEventTrigger::new);
  public static final DeferredHolder<CriterionTrigger<?>, PetEventTrigger> USE_ETERNITY_CHARM = TRIGGER_TYPES.register("use_eternity_charm", PetEventTrigger::new);
}
