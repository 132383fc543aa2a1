// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class class_1937 {
	// A sound or particle and where it happened
	public record Played(Object what, double x, double y, double z) {}

	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	public final Set<class_2338> solid = new HashSet<>();
	public final List<Played> sounds = new ArrayList<>();

	protected class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	/**
	 * Only recorded, never played to players as in Minecraft.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(new Played(sound, x, y, z));
	}
}
