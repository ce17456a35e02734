/*
 * Draws a stationary, tinted ring that lies flat, expands and then fades. Its color and size
 * arrive in the first two velocity slots of the spawn call, which the Provider passes in. The
 * growth and fade share the same lifetime and fadeTime split as in the charm toggle particle.
 */
package net.eldevia.respawningpets.particle.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

public class RingPulseParticle extends SimpleAnimatedParticle {

    /**
     * Ignores the camera and turns the quad a quarter turn about the X axis, so the ring lies flat
     * instead of facing the viewer.
     */
    public static final SingleQuadParticle.FacingCameraMode ROTATION = (quaternion, camera, partialTick) -> {
        quaternion.rotateX((-(float)Math.PI / 2F));
    };

    protected int fadeTime;

    protected RingPulseParticle(ClientLevel level, double x, double y, double z, int color, double size, SpriteSet sprites) {
        super(level, x, y, z, sprites, 0.0F);
        // For size 2, lifetime is 25 and fadeTime is 15. The ring reaches a quad size of 1.5 at
        // tick 10 and fades over the last 15 ticks.
        this.lifetime = (5 + (int)(size * 10));
        this.fadeTime = (5 + (int)(size * 5));
        this.quadSize = (float)(0.75F * size);
        // Zero velocity combined with zero gravity keeps the ring at its spawn point.
        this.setParticleSpeed(0.0f, 0.0f, 0.0f);
        // The int is read as packed RGB.
        this.setColor(color);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public FacingCameraMode getFacingCameraMode() {
        return ROTATION;
    }

    @Override
    public void render(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        float alphaMod = lifetime - (age + partialTicks);
        this.setAlpha(Mth.clamp(alphaMod / fadeTime, 0, 1));
        super.render(buffer, renderInfo, partialTicks);
    }

    @Override
    public float getQuadSize(float partialTick) {
        float life = (age + partialTick);
        float progress = Mth.clamp(life / (lifetime - fadeTime), 0, 1);
        // This is a cubic ease-out, gentler than the charm particle's quartic curve.
        return this.quadSize * (float)(1 - Math.pow(1 - progress, 3));
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double color, double size, double ignored) {
            // The color arrives as a double in the first velocity slot and is floored back to the
            // packed RGB int.
            return new RingPulseParticle(level, x, y, z, Mth.floor(color), size, this.sprites);
        }

    }

}
