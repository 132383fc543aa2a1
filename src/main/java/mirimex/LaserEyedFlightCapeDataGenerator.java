/*
 * Data generation entry point that only logs one line; it registers no providers on the generator
 * it receives.
 */
package mirimex;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class LaserEyedFlightCapeDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		LaserEyedFlightCape.LOGGER.info("Laser Eyed Flight Cape Data Generator initialized");
	}
}
