/*
 * Server-side default proxy with no effects: clientPlayerHolding always returns false and the
 * particle handler ignores its arguments.
 */
package net.eldevia.respawningpets;

import net.minecraft.world.item.ItemStack;
import net.eldevia.respawningpets.network.DisplayParticlesPacket;

@SuppressWarnings("WeakerAccess")
public class CommonProxy {

  public boolean clientPlayerHolding (ItemStack item) { return false; }
  public void handleDisplayParticles (double x, double y, double z, float xSize, float ySize, DisplayParticlesPacket.DisplayType type) {}

}
