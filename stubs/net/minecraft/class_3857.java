// Stand-in for Minecraft's ThrownItemEntity.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
	class_1297 owner;
	boolean leftOwner;

	protected class_3857(class_1299<? extends class_3857> type, class_1937 world) {
		super(type, world);
	}

	protected abstract class_1792 method_16942();
	public void method_7432(class_1297 owner) { this.owner = owner; }
	public class_1297 method_24921() { return owner; }
	protected void method_7454(class_3966 hit) {}
	protected void method_24920(class_3965 hit) {}

	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		// Without the game's random spread
		class_243 v = look(pitch, yaw, roll).method_1021(speed);
		class_243 s = shooter.velocity;
		velocity = v.method_1031(s.field_1352, shooter.onGround ? 0 : s.field_1351, s.field_1350);
	}

	// Whether a point is in the entity's box, widened by 0.3 as for projectiles
	static boolean inBox(class_1297 e, double px, double py, double pz) {
		double r = e.type.method_18386().width() / 2 + 0.3;
		return Math.abs(px - e.x) <= r && Math.abs(pz - e.z) <= r && py >= e.y - 0.3 && py <= e.y + e.type.method_18386().height() + 0.3;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// The owner can be hit only once the projectile has left its box
		leftOwner |= owner == null || !inBox(owner, x, y, z);
		class_243 v = velocity;
		path:
		for (int i = 1, n = (int) Math.ceil(v.method_1033() * 16); i <= n; i++) {
			double px = x + v.field_1352 * i / n, py = y + v.field_1351 * i / n, pz = z + v.field_1350 * i / n;
			for (class_1297 e : world.entities) {
				// Hits the first matching entity in the world's list, not the nearest one along
				// the path as in the game.
				if (e != this && !e.removed && (e != owner || leftOwner) && inBox(e, px, py, pz)) {
					method_7454(new class_3966(e));
					break path;
				}
			}
			class_2338 block = class_2338.method_49637(px, py, pz);
			if (world.solid.contains(block)) {
				method_24920(new class_3965(block));
				break;
			}
		}
		if (!removed) method_5814(x + v.field_1352, y + v.field_1351, z + v.field_1350);
	}
}
