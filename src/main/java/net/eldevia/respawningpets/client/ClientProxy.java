/*
 * Client-side half of the proxy: one method reports whether the local player holds a given stack
 * in either hand, and the other turns a particle display request into effects in the client level.
 * Each request draws a burst of rising line particles coloured by display type. Charm types also
 * get an icon particle above the area. Charm use and respawn also get a ring on the ground.
 */
package net.eldevia.respawningpets.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.eldevia.respawningpets.CommonProxy;
import net.eldevia.respawningpets.network.DisplayParticlesPacket;
import net.eldevia.respawningpets.particle.ModParticleTypes;

public class ClientProxy extends CommonProxy {
    @Override
    public boolean clientPlayerHolding(ItemStack item) {
        Player player = Minecraft.getInstance().player;
        // With no local player, such as before a world is joined, the answer is false.
        return player != null && (player.getMainHandItem().equals(item) || player.getOffhandItem().equals(item));
    }

    @Override
    public void handleDisplayParticles(double x, double y, double z, float xSize, float ySize,
            DisplayParticlesPacket.DisplayType type) {
        ClientLevel level = Minecraft.getInstance().level;
        // Packets can arrive while no level is loaded, so the method does nothing then.
        if (level == null) {
            return;
        }

        RandomSource random = level.random;
        // Line count grows with width squared times height, plus 0 to 3 random extra. For example,
        // xSize 0.6 and ySize 1.8 give ceil(0.648) = 1, so 5 to 8 lines.
        int lineCount = 4 + Mth.ceil(xSize * ySize * xSize) + random.nextInt(4);
        // Average of width, height and width. For 0.6 and 1.8 this gives 1.0, which scales the
        // spawned particles.
        double size = (xSize + ySize + xSize) / 3f;
        while (lineCount > 0) {
            lineCount--;

            int lineColor = switch (type) {
                case CHARM_USE -> random.nextBoolean() ? 0x00FF30 : 0xFFFF00;
                case CHARM_ENABLE, CHARM_DISABLE -> 0xD5DCDE;
                case RESPAWN -> 0x00FFFF;
            };
            // Horizontal offsets fall within ±0.75 of xSize around the centre. Vertical offsets
            // run from the base up to ySize.
            double px = (random.nextFloat() - 0.5) * xSize * 1.5;
            double py = random.nextFloat() * ySize;
            double pz = (random.nextFloat() - 0.5) * xSize * 1.5;

            // Colour and size are carried in the speed arguments rather than as real motion.
            level.addParticle(
                    ModParticleTypes.RISING_LINE.get(), x + px, y + py, z + pz, lineColor, size, 0
            );
        }

        SimpleParticleType particle = switch (type) {
            case CHARM_USE, CHARM_ENABLE -> ModParticleTypes.CHARM_ENABLE.get();
            case CHARM_DISABLE -> ModParticleTypes.CHARM_DISABLE.get();
            // RESPAWN gets no icon particle.
            default -> null;
        };
        if (particle != null) {
            // Forced rendering, 0.1 above the top of the area.
            level.addParticle(particle, true, x, y + ySize + 0.1, z, 0, size, 0);
        }

        if (type == DisplayParticlesPacket.DisplayType.CHARM_USE || type == DisplayParticlesPacket.DisplayType.RESPAWN) {
            // White for charm use, cyan for respawn; 0.01 up keeps the ring just above the base.
            int ringColor = type == DisplayParticlesPacket.DisplayType.CHARM_USE ? 0xFFFFFF : 0x00FFFF;
            level.addParticle(
                    ModParticleTypes.RING_PULSE.get(), x, y + 0.01, z, ringColor, size, 0
            );
        }
    }
}
