// Stand-in for Minecraft: the viewpoint particles face.
package net.minecraft.client;

import org.joml.Quaternionf;

public class Camera {
	private final Quaternionf rotation = new Quaternionf();

	public Quaternionf rotation() { return rotation; }
}
