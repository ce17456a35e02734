// Stand-in for Minecraft: a particle drawn as one square; nothing is drawn.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

import org.joml.Quaternionf;

public abstract class SingleQuadParticle extends Particle {
	/**
	 * Fixed at 0.1 here, while Minecraft randomises the size.
	 */
	protected float quadSize = 0.1f;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

	public float getQuadSize(float partialTick) { return quadSize; }

	public FacingCameraMode getFacingCameraMode() { return FacingCameraMode.LOOKAT_XYZ; }

	@Override
	public void render(VertexConsumer buffer, Camera camera, float partialTicks) {
	}

	public interface FacingCameraMode {
		FacingCameraMode LOOKAT_XYZ = (quaternion, camera, partialTick) -> quaternion.set(camera.rotation());
		FacingCameraMode LOOKAT_Y = (quaternion, camera, partialTick) -> quaternion.set(0.0f, camera.rotation().y, 0.0f, camera.rotation().w);

		void setRotation(Quaternionf quaternion, Camera camera, float partialTick);
	}
}
