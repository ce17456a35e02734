/*
 * Runs the four charm effects, use, respawn on, respawn off and respawn, on a client level and
 * checks the particles they add: sprite, lifetime, height, size, colour and how far the rising
 * lines spread. It then checks how the toggle icon and ring grow and fade, and that each effect
 * plays a sound listed in sounds.json.
 */
package net.eldevia.respawningpets.network;

import static net.eldevia.respawningpets.item.EternityCharmItem.*;
import static net.eldevia.respawningpets.particle.ModParticleTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.*;
import java.util.function.Consumer;

import net.eldevia.respawningpets.TestWorld;
import net.eldevia.respawningpets.event.CommonEvents;
import net.minecraft.client.*;
import net.minecraft.client.particle.*;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class EffectsTest {
	static final List<Consumer<Entity>> EFFECTS = List.of((e) -> displayUseEffects(e), (e) -> displayToggleEffects(e, true), (e) -> displayToggleEffects(e, false), CommonEvents::displayRespawnEffects);

	@Test
	void effectsShowLinesIconAndRingOnAClientLevel() {
		var w = new TestWorld();
		var wolf = w.pet(3);
		wolf.setPos(3, 64, -2);
		var all = w.client.particles;
		var seen = new TreeSet<String>();
		var box = new double[4];
		// 80 runs call each effect 20 times, so the random parts of every effect are sampled many
		// times.
		for (int n = 0; n < 80; n++) {
			int from = all.size(), lines = 0;
			EFFECTS.get(n % 4).accept(wolf);
			for (Object o : all.subList(from, all.size())) {
				var p = (SimpleAnimatedParticle) o;
				// Offset from the wolf, scaled to hundredths of a block.
				var d = p.getPos().add(wolf.position().scale(-1)).scale(100);
				var s = p.getSprite().getPath();
				if (s.equals("rising_line")) {
					s = "line";
					lines++;
					// The box keeps the largest x and z offsets in either direction, the largest
					// rise and the largest drop.
					double[] at = {Math.abs(d.x), Math.abs(d.z), d.y, -d.y};
					for (int k = 0; k < 4; k++) {
						box[k] = Math.max(box[k], at[k]);
					}
					seen.add("life " + p.getLifetime());
				} else {
					// Other sprites record lifetime, height in cm and their size at age 99 in cm.
					s += String.format(" %d %.0f %.0f", p.getLifetime(), d.y, 100 * p.getQuadSize(99));
				}
				seen.add(n % 4 + s + String.format(" %x", p.getColor()));
			}
			seen.add(lines + " lines");
		}
		// effect, sprite, lifetime, cm up, full size in cm, colour
		assertEquals(Set.of("0line ff30", "0line ffff00", "0charm_enable 11 95 17 ffffff", "0ring_pulse 11 1 51 ffffff", "1line d5dcde", "1charm_enable 11 95 17 ffffff", "2line d5dcde", "2charm_disable 11 95 17 ffffff", "3line ffff", "3ring_pulse 11 1 51 ffff", "life 10", "life 11", "life 12", "life 13", "life 14", "life 15", "life 16", "5 lines", "6 lines", "7 lines", "8 lines"), seen);
		// furthest line in x, z, up and down, in cm
		assertArrayEquals(new double[] {42.5, 42.5, 82.5, 0}, box, 2.51);
		all.clear();
		// With no client level the same effects must add nothing.
		Minecraft.getInstance().level = null;
		EFFECTS.forEach((e) -> e.accept(wolf));
		assertTrue(all.isEmpty());
	}

	@Test
	void toggleAndRingGrowThenFadeAndTheRingLiesFlat() {
		var c = new TestWorld().client;
		c.addParticle(CHARM_ENABLE.get(), 0, 0, 0, 0, 1, 0);
		c.addParticle(RING_PULSE.get(), 0, 0, 0, 0, 1, 0);
		// age, toggle size, ring size, alpha
		float[][] rows = {{2.5f, .1875f, .65625f, 1}, {5, .2f, .75f, 1}, {12.5f, .2f, .75f, .25f}, {15, .2f, .75f, 0}};
		int age = 0;
		for (float[] r : rows) {
			// Ticks up to the row's whole age and renders with the fraction as partial tick, so
			// 2.5 means two ticks and 0.5.
			for (; age < (int) r[0]; age++) {
				c.particles.forEach(Particle::tick);
			}
			for (int i = 0; i < 2; i++) {
				var p = (SimpleAnimatedParticle) c.particles.get(i);
				p.render(null, new Camera(), r[0] - age);
				assertEquals(r[1 + i], p.getQuadSize(r[0] - age), 1e-6);
				assertEquals(r[3], p.getAlpha(), 1e-6);
			}
		}
		// The ring's rotation turns the quad normal (0, 0, 1) straight up or down, so the ring
		// lies flat.
		var q = new org.joml.Quaternionf();
		((SimpleAnimatedParticle) c.particles.get(1)).getFacingCameraMode().setRotation(q, new Camera(), 0);
		assertEquals(1, Math.abs(q.transform(new org.joml.Vector3f(0, 0, 1)).y), 1e-6);
	}

	@Test
	void eachEffectPlaysItsListedSound() {
		var w = new TestWorld();
		EFFECTS.forEach((e) -> e.accept(w.player));
		var json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/respawningpets/sounds.json"))).getAsJsonObject();
		assertEquals(List.of("use", "enable", "disable", "respawn"), w.level.playedSounds.stream().map((s) -> {
			assertTrue(json.has(s.sound().getLocation().getPath()));
			// Cutting 35 characters removes "respawningpets:item.eternity_charm.", leaving use,
			// enable, disable or respawn.
			return s.sound().getLocation().toString().substring(35);
		}).toList());
	}
}
