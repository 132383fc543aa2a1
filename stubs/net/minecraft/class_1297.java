// Stand-in for Minecraft's Entity.
package net.minecraft;

public abstract class class_1297 {
	public int field_6012;
	public double field_6017;
	public boolean field_6007, onGround, sneaking, sprinting, removed;
	public float yaw, pitch;
	public class_243 velocity = new class_243(0, 0, 0);
	final class_1299<?> type;
	final class_1937 world;
	double x, y, z;

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	// Where a pitch and yaw face; roll tilts only the height
	static class_243 look(float pitch, float yaw, float roll) {
		double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
		return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(w) * Math.cos(p));
	}

	public class_1937 method_37908() { return world; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public double method_23320() { return y + type.method_18386().eyeHeight(); }
	public double method_23323(double fraction) { return y + type.method_18386().height() * fraction; }
	public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public class_243 method_18798() { return velocity; }
	public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	/**
	 * tickDelta is ignored; Minecraft interpolates from the previous rotation.
	 */
	public class_243 method_5828(float tickDelta) { return look(pitch, yaw, 0); }
	/**
	 * Only the age advances; Minecraft's tick also runs the base entity update.
	 */
	public void method_5773() { field_6012++; }
	public void method_31472() { removed = true; }
	public boolean method_31481() { return removed; }
	public boolean method_24828() { return onGround; }
	public boolean method_5624() { return sprinting; }
	public boolean method_5715() { return sneaking; }
	public boolean method_7325() { return false; }
	public class_8109 method_48923() { return new class_8109(); }
}
