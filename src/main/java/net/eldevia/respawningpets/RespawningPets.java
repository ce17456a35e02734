/*
 * Mod entry point whose constructor attaches every deferred register and both config specs to the
 * mod event bus, then subscribes four listeners that the bus calls later during loading. PROXY is
 * picked once, at class load, from the physical side, so client proxy code is built only on a
 * client. Network setup registers one server-to-client payload. Creative-tab setup places the
 * eternity charm in the tools tab.
 */
package net.eldevia.respawningpets;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.eldevia.respawningpets.advancement.ModCriteriaTriggers;
import net.eldevia.respawningpets.attachments.ModAttachmentTypes;
import net.eldevia.respawningpets.client.ClientProxy;
import net.eldevia.respawningpets.config.Config;
import net.eldevia.respawningpets.data.conditions.ModConditions;
import net.eldevia.respawningpets.data.loot.ModLootModifiers;
import net.eldevia.respawningpets.item.ModItems;
import net.eldevia.respawningpets.item.component.ModItemComponents;
import net.eldevia.respawningpets.network.DisplayParticlesPacket;
import net.eldevia.respawningpets.particle.ModParticleTypes;
import net.eldevia.respawningpets.sound.ModSoundEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(RespawningPets.MODID)
public class RespawningPets
{
  
  public static final String MODID = "respawningpets";
  public static final Logger LOGGER = LoggerFactory.getLogger("RespawningPets");
  /**
   * Resolved during static initialization, before the constructor runs. The suppliers are nested
   * so that the ClientProxy constructor reference is evaluated only on the CLIENT branch.
   */
  public static final CommonProxy PROXY = setupProxy(() -> ClientProxy::new, () -> CommonProxy::new);
  
  @SuppressWarnings("Convert2MethodRef")
  public RespawningPets(IEventBus modEventBus, Dist side, ModContainer modContainer) {
    // Each DeferredRegister has to be attached to the mod bus here, in the constructor, so its
    // entries are added when the registry events fire later.
    ModAttachmentTypes.ATTACHMENT_TYPES.register(modEventBus);
    ModItemComponents.COMPONENT_TYPES.register(modEventBus);
    ModItems.ITEMS.register(modEventBus);
    ModCriteriaTriggers.TRIGGER_TYPES.register(modEventBus);
    ModParticleTypes.PARTICLE_TYPES.register(modEventBus);
    ModSoundEvents.SOUND_EVENTS.register(modEventBus);
    ModConditions.CODECS.register(modEventBus);
    ModLootModifiers.CODECS.register(modEventBus);
    
    // The client and common specs from Config are registered as separate config types, and the
    // Loading and Reloading listeners below receive their events.
    modContainer.registerConfig(ModConfig.Type.CLIENT, Config.clientSpec);
    modContainer.registerConfig(ModConfig.Type.COMMON, Config.commonSpec);
    
    modEventBus.addListener(this::onConfigLoad);
    modEventBus.addListener(this::onConfigReload);
    modEventBus.addListener(this::setupNetwork);
    modEventBus.addListener(this::addCreative);
  }
  
  @SuppressWarnings("SameParameterValue")
  private static CommonProxy setupProxy(Supplier<Supplier<CommonProxy>> client, Supplier<Supplier<CommonProxy>> common) {
    // The switch covers both Dist values, so it needs no default branch, and only the chosen
    // supplier chain is invoked.
    return switch (FMLEnvironment.dist) {
      case CLIENT -> client.get().get();
      case DEDICATED_SERVER -> common.get().get();
    };
  }
  
  private void onConfigLoad(final ModConfigEvent.Loading event) {
  
  }
  
  private void onConfigReload(final ModConfigEvent.Reloading event) {
  
  }
  
  private void setupNetwork(final RegisterPayloadHandlersEvent event) {
    // Payloads are registered under this mod's namespace with version "1", which is the protocol
    // version this channel advertises.
    PayloadRegistrar registry = event.registrar(MODID).versioned("1");
    
    // playToClient means the packet travels only from server to client; the lambda forwards each
    // received payload and its context to DisplayParticlesPacket.handle.
    registry.playToClient(
      DisplayParticlesPacket.TYPE,
      DisplayParticlesPacket.STREAM_CODEC,
      (payload, context) -> {
        DisplayParticlesPacket.handle(payload, context);
      }
    );
  }
  
  private void addCreative(final BuildCreativeModeTabContentsEvent event) {
    // The event fires once per tab being built, and only the tools and utilities tab receives the
    // charm.
    if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
      // insertAfter places the charm directly after the warped fungus on a stick. If that
      // insertion is rejected with IllegalArgumentException, accept appends the charm to the tab
      // instead.
      try {
        event.insertAfter(new ItemStack(Items.WARPED_FUNGUS_ON_A_STICK), ModItems.ETERNITY_CHARM.toStack(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
      } catch (IllegalArgumentException e) {
        event.accept(ModItems.ETERNITY_CHARM);
      }
    }
  }
  
}
