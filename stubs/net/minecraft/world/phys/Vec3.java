// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);

	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static Vec3 directionFromRotation(float pitch, float yaw) {
		double pitchRad = Math.toRadians(pitch);
		double yawRad = Math.toRadians(yaw);
		return new Vec3(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public static Vec3 atBottomCenterOf(BlockPos pos) { return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }

	public Vec3 add(Vec3 other) { return new Vec3(x + other.x, y + other.y, z + other.z); }

	public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

	public Vec3 vectorTo(Vec3 other) { return new Vec3(other.x - x, other.y - y, other.z - z); }

	public double distanceTo(Vec3 other) {
		double dx = other.x - x, dy = other.y - y, dz = other.z - z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	@Override
	public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
