// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private final Random random;

	private RandomSource(long seed) { this.random = new Random(seed); }

	public static RandomSource create(long seed) { return new RandomSource(seed); }

	/**
	 * Seeded from the clock alone; Minecraft also mixes in a per-call counter.
	 */
	public static RandomSource create() { return new RandomSource(System.nanoTime()); }

	public int nextInt(int bound) { return random.nextInt(bound); }

	public long nextLong() { return random.nextLong(); }

	public float nextFloat() { return random.nextFloat(); }

	public boolean nextBoolean() { return random.nextBoolean(); }
}
