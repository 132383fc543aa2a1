// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	public class_1657 field_1724;
	public final class_702 field_1713 = new class_702();

	/**
	 * Unlike the real client under Fabric, no START_CLIENT_TICK event fires here.
	 */
	public void method_1574() {
		if (field_1724 != null) field_1724.method_5773();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
