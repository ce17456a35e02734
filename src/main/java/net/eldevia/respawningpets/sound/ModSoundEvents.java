/*
 * Registers the eternity charm's sound events through a NeoForge deferred register. Each public
 * field is a supplier that resolves only after SOUND_EVENTS has been registered to the mod event
 * bus.
 */
package net.eldevia.respawningpets.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.eldevia.respawningpets.RespawningPets;

@SuppressWarnings("unused")
public class ModSoundEvents {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, RespawningPets.MODID);

    public static final Supplier<SoundEvent> ITEM_ETERNITY_CHARM_USE             = register("item.eternity_charm.use"             );
    public static final Supplier<SoundEvent> ITEM_ETERNITY_CHARM_ENABLE          = register("item.eternity_charm.enable"          );
    public static final Supplier<SoundEvent> ITEM_ETERNITY_CHARM_DISABLE         = register("item.eternity_charm.disable"         );
    public static final Supplier<SoundEvent> ITEM_ETERNITY_CHARM_RESPAWN         = register("item.eternity_charm.respawn"         );

    /**
     * The registry name doubles as the sound's id in the mod namespace. A variable-range event's
     * hearing distance scales with the volume it is played at rather than being fixed.
     */
    private static Supplier<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(RespawningPets.MODID, name)));
    }

}
