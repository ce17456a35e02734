/*
 * Registers particle providers on the physical client only. Each of the mod's four particle types
 * is bound to its renderer's Provider, which gets the sprite set loaded for that type, so the
 * types can be drawn once they reach the client.
 */
package net.eldevia.respawningpets.event;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.eldevia.respawningpets.RespawningPets;
import net.eldevia.respawningpets.particle.ModParticleTypes;
import net.eldevia.respawningpets.particle.render.CharmToggleParticle;
import net.eldevia.respawningpets.particle.render.RingPulseParticle;
import net.eldevia.respawningpets.particle.render.RisingLineParticle;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = RespawningPets.MODID, value = Dist.CLIENT)
public class ClientEvents {
	
	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		
	}
	
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(ModParticleTypes.RISING_LINE.get(), RisingLineParticle.Provider::new);
		event.registerSpriteSet(ModParticleTypes.RING_PULSE.get(), RingPulseParticle.Provider::new);
		// Enable and disable share one provider class, but each registration gets its own sprite
		// set, so the two types can still look different.
		event.registerSpriteSet(ModParticleTypes.CHARM_ENABLE.get(), CharmToggleParticle.Provider::new);
		event.registerSpriteSet(ModParticleTypes.CHARM_DISABLE.get(), CharmToggleParticle.Provider::new);
	}
}
