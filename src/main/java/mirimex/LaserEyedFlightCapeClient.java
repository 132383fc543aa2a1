/*
 * Client-only setup that registers a renderer for the laser entity and, at the end of each client
 * tick, draws particles around the local player while they fly with a flight-enabled cape. Each
 * tick it looks for a cape first in both hands and then in four equipment slots, and reads the
 * flight flag from the first stack found. Particles appear only if that flag is set and the
 * player's active flight is on.
 */
package mirimex;

import mirimex.item.LaserEyedFlightCapeItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class LaserEyedFlightCapeClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Register entity renderer for laser projectiles
		EntityRendererRegistry.register(LaserEyedFlightCape.LASER_ENTITY_TYPE, class_953::new);

		// Register client tick for particle effects and flight
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);

		LaserEyedFlightCape.LOGGER.info("Laser Eyed Flight Cape Mod Client Initializer loaded.");
	}

	/**
	 * The first cape found wins: a cape in a hand is read even if a cape with a different flag is
	 * worn, because each loop breaks on its first match.
	 */
	private void onClientTick(class_310 client) {
		class_1657 player = client.field_1724;
		// With no player or world there is nothing to inspect, and returning early keeps the stack
		// lookups below from dereferencing null.
		if (player == null || player.method_37908() == null) return;

		// Check if player has our custom cape equipped
		boolean hasLaserCape = false;
		boolean flightEnabled = false;

		// Check hands first
		for (class_1268 hand : class_1268.values()) {
			class_1799 stack = player.method_5998(hand);
			if (stack.method_7909() instanceof LaserEyedFlightCapeItem cape) {
				hasLaserCape = true;
				flightEnabled = cape.isFlightEnabled(stack);
				break;
			}
		}

		// If not in hands, check armor slots
		if (!hasLaserCape) {
			// Only these four slots are checked, in this fixed order; a cape held in any other
			// slot is not seen.
			for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
				class_1799 stack = player.method_6118(slot);
				if (stack.method_7909() instanceof LaserEyedFlightCapeItem cape) {
					hasLaserCape = true;
					flightEnabled = cape.isFlightEnabled(stack);
					break;
				}
			}
		}

		// All three conditions must hold, so a player who is flying while the cape's stored flag
		// is off shows no particles.
		if (hasLaserCape && flightEnabled && player.method_31549().field_7479) {
			// Add subtle particle effects behind the player when flying
			double offsetX = Math.sin(Math.toRadians(-player.method_36454())) * 0.35;
			double offsetZ = Math.cos(Math.toRadians(-player.method_36454())) * 0.35;

			client.field_1713.method_3056(
					class_2398.field_11215,
					player.method_23317() - offsetX, player.method_23323(0.6), player.method_23321() - offsetZ,
					0, 0, 0
			);
			// The second particle sits 0.2 lower, with a slight upward speed of 0.01.
			client.field_1713.method_3056(
					class_2398.field_11207,
					player.method_23317() - offsetX, player.method_23323(0.6) - 0.2, player.method_23321() - offsetZ,
					0, 0.01, 0
			);

			// Extra trail particles while sprinting
			if (player.method_5624()) {
				// Trail speeds are 15% of the player's velocity: velocity (0.4, 0, 0.2) gives
				// (0.06, 0, 0.03); the second particle flips X and Z and halves Y, so the trail
				// spreads both ways.
				double particleX = player.method_18798().field_1352 * 0.15;
				double particleY = player.method_18798().field_1351 * 0.15;
				double particleZ = player.method_18798().field_1350 * 0.15;
				client.field_1713.method_3056(
						class_2398.field_11205,
						player.method_23317() - offsetX, player.method_23323(0.6) - 0.1, player.method_23321() - offsetZ,
						particleX, particleY, particleZ
				);
				client.field_1713.method_3056(
						class_2398.field_11205,
						player.method_23317() - offsetX, player.method_23323(0.6) - 0.15, player.method_23321() - offsetZ,
						-particleX, particleY * 0.5, -particleZ
				);
			}

			// Add an extra particle near the eyes every 7 ticks
			if (player.field_6012 % 7 == 0) {
				// This particle is placed at the player's centre 0.25 below eye height, with no
				// behind-offset, so it appears near the face.
				client.field_1713.method_3056(
						class_2398.field_28479,
						player.method_23317(), player.method_23320() - 0.25, player.method_23321(),
						0, 0, 0
				);
			}
		}
	}
}
