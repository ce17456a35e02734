/*
 * Draws a sprite-animated particle that rises, grows quickly to full size and then fades out, with
 * its timing scaled by a spawn size. The Provider reads that size from the second velocity slot of
 * the spawn call. Both render and getQuadSize use lifetime and fadeTime, so the growth phase ends
 * at the point where the fade begins.
 */
package net.eldevia.respawningpets.particle.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SimpleAnimatedParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

public class CharmToggleParticle extends SimpleAnimatedParticle {

    /**
     * The number of final ticks over which alpha falls from 1 to 0. Growth ends at lifetime minus
     * fadeTime.
     */
    protected int fadeTime;

    protected CharmToggleParticle(ClientLevel level, double x, double y, double z, double size, SpriteSet sprites) {
        // A negative gravity value makes the particle drift upward.
        super(level, x, y, z, sprites, -0.1F);
        // For size 1, lifetime is 15 and fadeTime is 10, so the particle grows over ticks 0 to 5
        // and fades over ticks 5 to 15.
        this.lifetime = (5 + (int)(size * 10));
        this.fadeTime = (5 + (int)(size * 5));
        this.quadSize = (float)(0.1F * size) + 0.1F;
        this.setColor(1.0F, 1.0F, 1.0F);
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void render(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        // The remaining ticks divided by fadeTime stay above 1, and so clamp to full opacity,
        // until the fade phase starts.
        float alphaMod = lifetime - (age + partialTicks);
        this.setAlpha(Mth.clamp(alphaMod / fadeTime, 0, 1));
        super.render(buffer, renderInfo, partialTicks);
    }

    @Override
    public float getQuadSize(float partialTick) {
        float life = (age + partialTick);
        float progress = Mth.clamp(life / (lifetime - fadeTime), 0, 1);
        // This is a quartic ease-out: the size rises steeply at first and levels off at quadSize
        // when progress reaches 1.
        return this.quadSize * (float)(1 - Math.pow(1 - progress, 4));
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        /**
         * The first velocity slot, color, is not used by this particle. The third slot is also
         * ignored.
         */
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double color, double size, double ignored) {
            return new CharmToggleParticle(level, x, y, z, size, this.sprites);
        }

    }

}
