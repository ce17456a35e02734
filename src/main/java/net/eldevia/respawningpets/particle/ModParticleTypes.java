/*
 * Registers the mod's four particle types through a NeoForge deferred register under the mod's
 * namespace. Each holder resolves only after PARTICLE_TYPES has been registered to the mod event
 * bus, so the types must not be read before registration runs.
 */
package net.eldevia.respawningpets.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.eldevia.respawningpets.RespawningPets;

public class ModParticleTypes {

    /**
     * Entries added to this register are created lazily when the registry event fires, which is
     * why each type is passed as a supplier.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES
            = DeferredRegister.create(Registries.PARTICLE_TYPE, RespawningPets.MODID);

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> RISING_LINE
        = ModParticleTypes.PARTICLE_TYPES.register("rising_line", () -> new SimpleParticleType(false));

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> RING_PULSE
        = ModParticleTypes.PARTICLE_TYPES.register("ring_pulse", () -> new SimpleParticleType(false));

    /**
     * Passing true lets the two charm toggle particles bypass the client's particle limiting,
     * unlike the rising line and ring pulse types above, which pass false.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CHARM_ENABLE
            = ModParticleTypes.PARTICLE_TYPES.register("charm_enable", () -> new SimpleParticleType(true));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CHARM_DISABLE
            = ModParticleTypes.PARTICLE_TYPES.register("charm_disable", () -> new SimpleParticleType(true));

}
