// The stand-in game's start: run with the loader's agent, it plays the game's part for each of the mod's jobs and prints what the mod did.
package net.minecraft;

import java.util.Arrays;

import mirimex.LaserEyedFlightCape;
import mirimex.item.LaserEyedFlightCapeItem;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class Main {
	static final class_3218 world = new class_3218();

	static void show(int job, Object... what) {
		System.out.println(job + ". " + Arrays.toString(what));
		world.sounds.clear();
		world.particles.clear();
	}

	static void tick(int ticks) {
		while (ticks-- > 0) world.method_18765();
	}

	public static void main(String[] args) {
		LaserEyedFlightCapeItem cape = (LaserEyedFlightCapeItem) LaserEyedFlightCape.LASER_EYED_FLIGHT_CAPE_ITEM;
		class_1299<?> type = LaserEyedFlightCape.LASER_ENTITY_TYPE;
		show(1, class_7923.field_41177.entries.keySet(), type.method_18386(), class_7923.field_41178.entries.keySet(), cape.method_7882());
		show(2, class_1761.build(class_7706.field_40197).get(0).method_7909() == cape);

		class_1657 player = new class_1657(world), target = new class_1657(world), local = new class_1657(new class_638());
		class_1799 stack = new class_1799(cape);
		player.method_5673(class_1304.field_6173, stack);
		player.onGround = true;
		target.method_5814(0, 0, 5);
		cape.method_7836(local.method_37908(), local, class_1268.field_5808);
		show(3, cape.method_7836(world, player, class_1268.field_5808), world.entities.get(2).y, world.entities.get(2).velocity.field_1350, world.sounds, local.method_37908().entities.size());
		tick(2);
		show(8, target.health, world.sounds, world.particles, world.entities.size());

		player.sneaking = true;
		cape.method_7836(world, player, class_1268.field_5808);
		show(4, cape.isFlightEnabled(stack), player.sent, player.abilities.field_7478, player.abilities.field_7479, player.velocity.field_1351, world.sounds, player.abilityUpdates);
		cape.method_67187(stack, null, null, line -> show(5, line), class_1836.field_41071);
		show(6, cape.method_7886(stack));

		player.sneaking = false;
		target.method_5814(9, 0, 0);
		cape.method_7836(world, player, class_1268.field_5808);
		tick(100);
		show(7, world.entities.size(), world.particles.size());
		tick(1);
		show(7, world.entities.size());

		world.solid.add(new class_2338(0, 1, 2));
		cape.method_7836(world, player, class_1268.field_5808);
		tick(1);
		show(9, world.sounds, world.particles, world.entities.size());

		player.abilities.field_7478 = false;
		player.field_6017 = 3;
		player.sprinting = true;
		player.method_5773();
		show(10, player.abilities.field_7478, player.field_6017, player.velocity.field_1350);
		player.method_5673(class_1304.field_6173, class_1799.field_8037);
		player.method_5773();
		show(10, player.abilities.field_7478, player.abilities.field_7479);

		show(11, EntityRendererRegistry.FACTORIES.get(type).create(null));

		class_310 client = new class_310();
		client.field_1724 = local;
		local.method_5673(class_1304.field_6166, stack);
		local.abilities.field_7479 = local.sprinting = true;
		for (int i = 0; i < 7; i++) client.method_1574();
		show(12, client.field_1713.particles);
	}
}
