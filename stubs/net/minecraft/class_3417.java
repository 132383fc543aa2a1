// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
	/**
	 * Three ids here repeat field names, not game sound ids.
	 */
	public static final class_3414 field_14970 = new class_3414("entity.blaze.shoot"), field_14572 = new class_3414("item.elytra.flying"),
			field_14869 = new class_3414("field_14869"), field_15081 = new class_3414("field_15081"), field_14658 = new class_3414("field_14658");
}
