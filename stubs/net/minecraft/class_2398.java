// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
	public static final class_2394 field_11205 = new class_2394("crit"), field_11207 = new class_2394("end_rod"), field_11215 = new class_2394("enchant"),
			field_11236 = new class_2394("explosion"), field_11239 = new class_2394("lava"), field_28479 = new class_2394("glow");
}
