// Stand-in for Minecraft's ParticleManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_702 {
	public final List<class_1937.Played> particles = new ArrayList<>();

	/**
	 * Ignores the velocity and only records the particle.
	 */
	public void method_3056(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
		particles.add(new class_1937.Played(particle, x, y, z));
	}
}
