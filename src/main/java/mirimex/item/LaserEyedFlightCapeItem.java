/*
 * Cape item behaviour. Using it while sneaking flips a per-stack flight flag kept in the stack's
 * custom data and grants or revokes flight. Using it otherwise fires a LaserEntity on the server.
 * isFlightEnabled is the one reader of that flag, shared by the overridden boolean query, the
 * tooltip and the client tick handler. setFlightEnabled writes a new custom-data component back
 * onto the stack.
 */
package mirimex.item;

import java.util.function.Consumer;

import mirimex.entity.LaserEntity;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class LaserEyedFlightCapeItem extends class_1792 {
	public LaserEyedFlightCapeItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);

		// If sneaking, toggle flight mode
		// If not sneaking, shoot laser
		if (user.method_5715()) {
			toggleFlight(stack, user);
			return class_1269.field_5812;
		} else {
			shootLaser(world, user);
			return class_1269.field_5812;
		}
	}

	private void shootLaser(class_1937 world, class_1657 player) {
		// Spawning happens only on the server, so on the client this method does nothing.
		if (!world.field_9236) {
			// Create and shoot laser entity
			LaserEntity laser = new LaserEntity(world, player);
			laser.method_7432(player);

			// Position laser at player's eye level
			laser.method_5814(player.method_23317(), player.method_23320(), player.method_23321());

			// Set direction based on player's look
			laser.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 3.0F, 1.0F);

			// Add to world
			world.method_8649(laser);

			// Play sound
			world.method_43128(
					null,
					player.method_23317(), player.method_23318(), player.method_23321(),
					class_3417.field_14970,
					class_3419.field_15248,
					1.0f, 1.0f
			);
		}
	}

	/**
	 * The flag is read before it is flipped, so currentFlight holds the old state: false means
	 * this call is turning flight on.
	 */
	private void toggleFlight(class_1799 stack, class_1657 player) {
		boolean currentFlight = isFlightEnabled(stack);
		setFlightEnabled(stack, !currentFlight);

		if (!player.method_37908().field_9236) {
			if (!currentFlight) {
				player.method_7353(class_2561.method_43470("Flight Enabled!").method_27692(class_124.field_1060), true);
				// Turns on both the permission to fly and active flight. Disabling clears both; creative keeps the permission.
				player.method_31549().field_7478 = true;
				player.method_31549().field_7479 = true;

				// Give initial boost when taking off
				if (player.method_24828()) {
					// The 0.35 upward push is added only when taking off from the ground, so
					// turning flight on in mid-air adds no jolt.
					player.method_5762(0, 0.35, 0);
					player.field_6007 = true;
				}

				player.method_37908().method_43128(
						null,
						player.method_23317(), player.method_23318(), player.method_23321(),
						class_3417.field_14572,
						class_3419.field_15248,
						0.6f, 1.4f
				);
			} else {
				player.method_7353(class_2561.method_43470("Flight Disabled!").method_27692(class_124.field_1061), true);
				player.method_31549().field_7478 = player.method_68878();
				// Disabling always switches active flight off, even for players who keep the
				// permission.
				player.method_31549().field_7479 = false;

				player.method_37908().method_43128(
						null,
						player.method_23317(), player.method_23318(), player.method_23321(),
						class_3417.field_14869,
						class_3419.field_15248,
						0.5f, 0.7f
				);
			}
			player.method_7355();
		}
	}

	/**
	 * A missing component falls back to the empty default, and a missing key or empty read gives
	 * false, so a fresh cape starts with flight off.
	 */
	public boolean isFlightEnabled(class_1799 stack) {
		class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 nbt = customData.method_57461();
		return nbt.method_10545("FlightEnabled") && nbt.method_10577("FlightEnabled").orElse(false);
	}

	/**
	 * The edited compound is wrapped into a new component and set back on the stack, so the change
	 * is stored whether or not the read returned a copy.
	 */
	private void setFlightEnabled(class_1799 stack, boolean enabled) {
		class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 nbt = customData.method_57461();
		nbt.method_10556("FlightEnabled", enabled);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
	}

	@Override
	public boolean method_7886(class_1799 stack) {
		return isFlightEnabled(stack);
	}

	@Override
	public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
		// These keys spell out the mod id and the item path mirimex literally, so they must follow
		// any change to either.
		textConsumer.accept(class_2561.method_43471("item.laser-eyed-flight-cape-lowjxo7o.mirimex.tooltip").method_27692(class_124.field_1064));
		textConsumer.accept(class_2561.method_43471("item.laser-eyed-flight-cape-lowjxo7o.mirimex.tooltip.usage1").method_27692(class_124.field_1061));
		textConsumer.accept(class_2561.method_43471("item.laser-eyed-flight-cape-lowjxo7o.mirimex.tooltip.usage2").method_27692(class_124.field_1075));

		// Show current flight status
		if (isFlightEnabled(stack)) {
			textConsumer.accept(class_2561.method_43471("tooltip.laser-eyed-flight-cape-lowjxo7o.flight_enabled")
					.method_27695(class_124.field_1060, class_124.field_1067));
		} else {
			textConsumer.accept(class_2561.method_43471("tooltip.laser-eyed-flight-cape-lowjxo7o.flight_disabled")
					.method_27692(class_124.field_1080));
		}

		// Advanced tooltip
		if (type.method_8035()) {
			textConsumer.accept(class_2561.method_43470("Laser Damage: 8.0").method_27692(class_124.field_1064));
			textConsumer.accept(class_2561.method_43470("Flight Mode: " + (isFlightEnabled(stack) ? "Active" : "Inactive")).method_27692(class_124.field_1063));
		}
	}
}
