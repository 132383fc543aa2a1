// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	static final class_1299<class_1657> TYPE = new class_1299<>(null, class_1311.field_17715, new class_4048(0.6F, 1.8F, 1.62F));
	public record Sent(class_2561 text, boolean overlay) {}

	public final class_1656 abilities = new class_1656();
	public final List<Sent> sent = new ArrayList<>();
	public boolean creative, spectator;
	public int abilityUpdates;

	public class_1657(class_1937 world) {
		super(TYPE, world);
		// Joins the world on construction; in Minecraft, spawning is a separate call.
		world.method_8649(this);
	}

	public class_1656 method_31549() { return abilities; }
	public void method_7353(class_2561 text, boolean overlay) { sent.add(new Sent(text, overlay)); }
	public void method_7355() { abilityUpdates++; }
	public boolean method_68878() { return creative; }
	@Override public boolean method_7325() { return spectator; }
	// Declared here, as in the game, for PlayerFlightMixin to target
	@Override public void method_5773() { super.method_5773(); }
}
