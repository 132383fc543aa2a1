/*
 * Common-side mod setup that builds and registers the laser entity type when the class loads,
 * then, on initialize, registers the cape item under the mod namespace and adds it to a creative
 * item group. The static logger, mod id, item and entity type are read by the client setup, the
 * entity and the data generator.
 */
package mirimex;

import java.util.function.Function;

import mirimex.entity.LaserEntity;
import mirimex.item.LaserEyedFlightCapeItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LaserEyedFlightCape implements ModInitializer {
	/**
	 * Namespace for every identifier built here and the logger name; the tooltip keys in
	 * LaserEyedFlightCapeItem repeat this string literally, so changing it means changing them as
	 * well.
	 */
	public static final String MOD_ID = "laser-eyed-flight-cape-lowjxo7o";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Item Instance
	public static class_1792 LASER_EYED_FLIGHT_CAPE_ITEM;

	// Laser Entity
	public static final class_5321<class_1299<?>> LASER_ENTITY_TYPE_KEY = class_5321.method_29179(
			class_7924.field_41266,
			class_2960.method_60655(MOD_ID, "laser_entity")
	);

	/**
	 * Built and registered in a static initializer, so it exists before onInitialize runs and
	 * before LaserEntity's owner and position constructors read it; the 0.25 by 0.25 size, 4-block
	 * tracking range and 20 update rate are fixed here.
	 */
	public static final class_1299<LaserEntity> LASER_ENTITY_TYPE = class_2378.method_39197(
			class_7923.field_41177,
			LASER_ENTITY_TYPE_KEY,
			FabricEntityTypeBuilder.<LaserEntity>create(class_1311.field_17715, LaserEntity::new)
					.dimensions(class_4048.method_18385(0.25F, 0.25F))
					.trackRangeBlocks(4)
					.trackedUpdateRate(20)
					.build(LASER_ENTITY_TYPE_KEY)
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Laser Eyed Flight Cape Mod!");

		// Create item key with proper Identifier
		class_2960 itemIdentifier = class_2960.method_60655(MOD_ID, "mirimex");
		// The item is registered under path "mirimex", so its full id is MOD_ID:mirimex, and the
		// tooltip keys in LaserEyedFlightCapeItem are built on this same path.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemIdentifier);

		// Register the custom item with laser eye abilities using the simplified method
		LASER_EYED_FLIGHT_CAPE_ITEM = registerItem(itemKey, LaserEyedFlightCapeItem::new, new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add the cape to its creative item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			// The static field is assigned on the line before this listener is registered, so it
			// is already set whenever the listener runs.
			entries.method_45421(LASER_EYED_FLIGHT_CAPE_ITEM);
		});

		LOGGER.info("Laser Eyed Flight Cape Mod initialized successfully!");
	}

	/**
	 * Applies the key to the settings, builds the item through the factory, then registers it
	 * under that key and returns the registered instance as T, so callers keep the subclass type.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// Use the registry key directly on the settings
		class_1792.class_1793 idSettings = settings.method_63686(key);

		// Create the item with the settings
		T item = factory.apply(idSettings);

		// Register the item
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
