// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
	public final List<Played> particles = new ArrayList<>();

	public class_3218() {
		super(false);
	}

	/**
	 * Records particles instead of sending them to players.
	 */
	public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Played(particle, x, y, z));
		return count;
	}

	public void method_18765() {
		for (class_1297 e : List.copyOf(entities)) if (!e.removed) e.method_5773();
		entities.removeIf(class_1297::method_31481);
	}
}
