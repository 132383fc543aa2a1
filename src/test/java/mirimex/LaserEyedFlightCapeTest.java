/*
 * Drives the mod's cape item and laser entity through the stub game: registration, firing on use,
 * sneak-toggled flight, tooltip keys, glint, laser lifetime and hits, flight granted or cleared on
 * player tick, and client particles. JUnit makes a fresh instance per test, so the world and
 * player belong to one test, while the registries and renderer factories are static and shared.
 * The player's constructor adds it to the world, so it is entity 0 and any laser spawned after it
 * comes later in the list.
 */
package mirimex;

import static mirimex.LaserEyedFlightCape.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import mirimex.entity.LaserEntity;
import mirimex.item.LaserEyedFlightCapeItem;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

// Runs with the loader's agent: the mod is loaded and its mixin applied as in the game.
class LaserEyedFlightCapeTest {
	final LaserEyedFlightCapeItem cape = (LaserEyedFlightCapeItem) LASER_EYED_FLIGHT_CAPE_ITEM;
	final class_3218 world = new class_3218();
	final class_1657 player = new class_1657(world);
	final class_1656 abilities = player.abilities;

	/**
	 * FlightEnabled may be any type, so a string can be tried, and Other is there to check that a
	 * toggle keeps unrelated keys.
	 */
	class_1799 cape(Object flag) {
		class_2487 nbt = new class_2487();
		nbt.values.putAll(Map.of("FlightEnabled", flag, "Other", 1));
		class_1799 stack = new class_1799(cape);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		return stack;
	}

	/**
	 * A player-owned laser at x 0.5, y 65 and the given z, moving only along z.
	 */
	void laser(double z, double speed) {
		LaserEntity laser = new LaserEntity(world, 0.5, 65, z);
		laser.method_7432(player);
		laser.velocity = new class_243(0, 0, speed);
		world.method_8649(laser);
	}

	void tick(int ticks) {
		while (ticks-- > 0) world.method_18765();
	}

	@Test
	void loadingRegistersTypeAndCape() {
		class_1299<?> type = class_7923.field_41177.entries.get(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "laser_entity")));
		assertEquals(List.of(class_1311.field_17715, class_4048.method_18385(0.25F, 0.25F)), List.of(type.spawnGroup(), type.method_18386()));
		assertEquals(Map.of(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "mirimex")), cape), class_7923.field_41178.entries);
		assertEquals(1, cape.method_7882());
		assertSame(cape, class_1761.build(class_7706.field_40197).get(0).method_7909());
	}

	@Test
	void useFiresLaserOnServer() {
		player.yaw = 90;
		assertSame(class_1269.field_5812, cape.method_7836(world, player, class_1268.field_5808));
		class_3857 laser = (class_3857) world.entities.get(1);
		// The laser starts at the player's eye height: y 0 + 1.62 = 1.62.
		assertEquals(List.of(player, player.method_23320(), class_3417.field_14970), List.of(laser.method_24921(), laser.method_23318(), world.sounds.get(0).what()));
		// Yaw 90 with pitch 0 faces -x, since look x is -sin 90° = -1, so -3 is speed 3 along the
		// look.
		assertEquals(-3, laser.velocity.field_1352, 1e-9);
		class_1657 remote = new class_1657(new class_638());
		cape.method_7836(remote.method_37908(), remote, class_1268.field_5808);
		// Only the client-world player itself is in that world, so nothing was spawned there.
		assertEquals(1, remote.method_37908().entities.size());
	}

	@Test
	void sneakUseTogglesFlight() {
		class_1799 stack = cape(false);
		// Slot field_6171 is the one method_5998 reads for hand field_5810, so the uses below act
		// on this stack.
		player.method_5673(class_1304.field_6171, stack);
		player.sneaking = player.onGround = true;
		cape.method_7836(world, player, class_1268.field_5810);
		assertEquals(Map.of("FlightEnabled", true, "Other", 1), stack.method_58695(class_9334.field_49628, null).nbt().values);
		assertEquals(List.of(true, true, 0.35, class_3417.field_14572), List.of(abilities.field_7478, abilities.field_7479, player.velocity.field_1351, world.sounds.get(0).what()));
		cape.method_7836(world, player, class_1268.field_5810);
		assertFalse(cape.isFlightEnabled(stack) || abilities.field_7478 || abilities.field_7479);
		assertEquals("[Sent[text=Flight Enabled!, overlay=true], Sent[text=Flight Disabled!, overlay=true]]", player.sent.toString());
		// One ability update per toggle.
		assertEquals(2, player.abilityUpdates);
	}

	@Test
	void tooltipIsTranslated() throws IOException {
		List<Object> lines = new ArrayList<>();
		cape.method_67187(cape(true), null, null, lines::add, class_1836.field_41071);
		cape.method_67187(cape(false), null, null, lines::add, class_1836.field_41070);
		String lang = new String(getClass().getResourceAsStream("/assets/" + MOD_ID + "/lang/en_us.json").readAllBytes());
		// Entries 4 and 5 are literal text; every other entry must appear in double quotes in
		// en_us.json.
		assertEquals("[Laser Damage: 8.0, Flight Mode: Active]", lines.subList(4, 6).toString());
		lines.subList(4, 6).clear();
		lines.forEach(key -> assertTrue(lang.contains('"' + key.toString() + '"')));
		assertNotEquals(lines.get(3).toString(), lines.get(7).toString());
	}

	@Test
	void glintNeedsFlagTrue() {
		assertTrue(cape.method_7886(cape(true)));
		// A stack with no compound and one holding the string "true" both give no glint.
		assertFalse(cape.method_7886(new class_1799(cape)) || cape.method_7886(cape("true")));
	}

	@Test
	void laserTrailsThenDespawns() {
		laser(0, 0);
		// A laser that does not move has 100 particles after 100 ticks, end_rod last, and is gone
		// on tick 101.
		tick(100);
		assertEquals(List.of(2, 100, class_2398.field_11207), List.of(world.entities.size(), world.particles.size(), world.particles.get(99).what()));
		tick(1);
		assertEquals(List.of(player), world.entities);
	}

	@Test
	void laserDamagesLivingNonOwner() {
		class_1657 target = new class_1657(world);
		target.method_5814(0.5, 64, 4);
		player.method_5814(0.5, 64, -4);
		laser(-10, 0);
		laser(1, 3);
		laser(-1, -3);
		laser(-7, -3);
		// Owner at z -4, target at z 4: the laser from z 1 at speed 3 reaches 4 in one tick, and
		// the one from -1 at -3 reaches the owner. After two ticks only the target is hurt, 20 - 8
		// = 12, and three lasers are gone.
		tick(2);
		assertEquals(List.of(20F, 12F, 3), List.of(player.health, target.health, world.entities.size()));
		assertEquals(List.of(class_3417.field_15081, class_2398.field_11236), List.of(world.sounds.get(0).what(), world.particles.get(1).what()));
		assertEquals(1, world.sounds.size());
	}

	@Test
	void laserHitsBlock() {
		world.solid.add(new class_2338(0, 65, 2));
		// From (0.5, 65, 0) at speed 3 the laser passes block (0, 65, 2) in one tick; the sound
		// plays at the block's corner and the lava particle at its centre.
		laser(0, 3);
		tick(1);
		assertEquals(List.of(new class_1937.Played(class_3417.field_14658, 0, 65, 2)), world.sounds);
		assertEquals(new class_1937.Played(class_2398.field_11239, 0.5, 65.5, 2.5), world.particles.get(0));
		assertEquals(List.of(player), world.entities);
	}

	@Test
	void carriedCapeGrantsFlight() {
		player.method_5673(class_1304.field_6166, cape(true));
		player.method_5773();
		// The second tick changes nothing and sends no ability update.
		player.method_5773();
		assertEquals(List.of(true, 1), List.of(abilities.field_7478, player.abilityUpdates));
		abilities.field_7479 = player.sprinting = true;
		player.field_6017 = 5;
		// While flying and sprinting, a fall distance of 5 is cleared and 0.035 is added along z,
		// which is the look direction at yaw 0.
		player.method_5773();
		assertEquals(List.of(0.0, 0.035), List.of(player.field_6017, player.velocity.field_1350));
	}

	@Test
	void flightIsClearedWithoutCape() {
		class_1657 creative = new class_1657(world), spectator = new class_1657(world), remote = new class_1657(new class_638());
		creative.creative = spectator.spectator = true;
		// The unflagged cape in hand decides before the flagged one worn
		player.method_5673(class_1304.field_6171, cape(false));
		player.method_5673(class_1304.field_6169, cape(true));
		creative.method_5673(class_1304.field_6173, cape(true));
		for (class_1657 p : List.of(player, creative, spectator, remote)) {
			p.abilities.field_7478 = p != creative;
			p.abilities.field_7479 = true;
			p.method_5773();
		}
		// Creative keeps field_7478 off despite a flagged cape in field_6173; the spectator and
		// the client-world player keep it on without any cape.
		assertEquals(List.of(false, false, false, true, true), List.of(abilities.field_7478, abilities.field_7479, creative.abilities.field_7478, spectator.abilities.field_7478, remote.abilities.field_7478));
	}

	@Test
	void clientRegistersRenderer() {
		assertInstanceOf(class_953.class, EntityRendererRegistry.FACTORIES.get(LASER_ENTITY_TYPE).create(null));
	}

	@Test
	void clientTickDrawsParticles() {
		class_310 client = new class_310();
		// A tick with no local player must not fail.
		client.method_1574();
		class_1657 local = client.field_1724 = new class_1657(new class_638());
		local.method_5673(class_1304.field_6174, cape(true));
		client.method_1574();
		local.abilities.field_7479 = local.sprinting = true;
		// One flagged tick, six while flying and sprinting, then one unflagged: 25 particles, the
		// first at z -0.35, behind a player at z 0 facing +z.
		for (int i = 0; i < 6; i++) client.method_1574();
		local.method_5673(class_1304.field_6174, cape(false));
		client.method_1574();
		List<class_1937.Played> drawn = client.field_1713.particles;
		assertEquals("[enchant, end_rod, crit, crit]", drawn.subList(0, 4).stream().map(class_1937.Played::what).toList().toString());
		assertEquals(List.of(25, class_2398.field_28479, -0.35), List.of(drawn.size(), drawn.get(24).what(), drawn.get(0).z()));
	}

	@Test
	void dataGeneratorLogs() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log));
		Loader.datagen();
		// Restored before the check so that later output is not captured.
		System.setErr(err);
		assertTrue(log.toString().contains("Data Generator initialized"));
	}
}
