/*
 * Draws a tinted, upright sprite-animated particle that drifts upward for a randomised time. The
 * Provider supplies the color and size from the first two velocity slots of the spawn call.
 */
package net.eldevia.respawningpets.particle.render;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

public class RisingLineParticle extends SimpleAnimatedParticle {

    protected RisingLineParticle(ClientLevel level, double x, double y, double z, int color, double size, SpriteSet sprites) {
        // A negative gravity value makes the line rise.
        super(level, x, y, z, sprites, -0.1F);
        // nextInt(10) yields a value from 0 to 9. Size 1 therefore gives a lifetime of 10 to 19
        // ticks, and size 2 gives an even value from 10 to 28.
        this.lifetime = (int)(size * random.nextInt(10)) + 10;
        this.quadSize = (float)(0.1F * size) + 0.1F;
        this.setColor(color);
        this.setSpriteFromAge(sprites);
    }

    public SingleQuadParticle.FacingCameraMode getFacingCameraMode() {
        // The quad turns only about the vertical axis toward the camera, so the line stays
        // upright.
        return SingleQuadParticle.FacingCameraMode.LOOKAT_Y;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double color, double size, double ignored) {
            // The color double is floored back to a packed RGB int.
            return new RisingLineParticle(level, x, y, z, Mth.floor(color), size, this.sprites);
        }

    }

}
