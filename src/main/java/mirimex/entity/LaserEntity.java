/*
 * Laser projectile that the cape item spawns on the server. Each tick it leaves a particle trail
 * and removes itself once its age passes 100 ticks. When it hits a living entity other than its
 * owner, it deals 8 damage with a sound and particles. Entity hits and block hits both end with
 * the laser removed, and that removal happens only on the server.
 */
package mirimex.entity;

import mirimex.LaserEyedFlightCape;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class LaserEntity extends class_3857 {

	/**
	 * Constructor used by the entity type factory in LaserEyedFlightCape; it sets no owner or
	 * position.
	 */
	public LaserEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
		super(entityType, world);
	}

	/**
	 * Sets the owner and places the laser at the owner's eye height; shootLaser in the item sets
	 * both again afterwards.
	 */
	public LaserEntity(class_1937 world, class_1309 owner) {
		super(LaserEyedFlightCape.LASER_ENTITY_TYPE, world);
		this.method_7432(owner);
		this.method_5814(owner.method_23317(), owner.method_23320(), owner.method_23321());
	}

	/**
	 * Sets the position only, with no owner.
	 */
	public LaserEntity(class_1937 world, double x, double y, double z) {
		super(LaserEyedFlightCape.LASER_ENTITY_TYPE, world);
		this.method_5814(x, y, z);
	}

	@Override
	protected class_1792 method_16942() {
		// Returns the static cape item, which is set only once onInitialize has run.
		return LaserEyedFlightCape.LASER_EYED_FLIGHT_CAPE_ITEM;
	}

	@Override
	public void method_5773() {
		super.method_5773();

		// Leave a particle trail on the server
		if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
			serverWorld.method_65096(
					class_2398.field_11207,
					this.method_23317(), this.method_23318(), this.method_23321(),
					2, 0.05, 0.05, 0.05, 0.02
			);
		}

		// Despawn after 100 ticks
		if (this.field_6012 > 100) {
			// Age counts ticks, so removal happens once age reaches 101, about five seconds at 20
			// ticks a second.
			this.method_31472();
		}
	}

	@Override
	protected void method_7454(class_3966 entityHitResult) {
		super.method_7454(entityHitResult);

		// Only the server applies damage, effects and removal.
		if (!this.method_37908().field_9236) {
			class_1297 target = entityHitResult.method_17782();
			class_1297 owner = this.method_24921();

			// Don't damage the owner
			if (target != owner && target instanceof class_1309 livingTarget) {
				// Apply laser damage
				class_1282 damageSource = this.method_48923().method_48811(this, owner);
				// Damage is fixed at 8.0, the same figure the item's advanced tooltip prints, and
				// the source names both this laser and its owner.
				livingTarget.method_64397((class_3218) this.method_37908(), damageSource, 8.0f);

				// Play hit sound
				this.method_37908().method_43128(
						null,
						target.method_23317(), target.method_23318(), target.method_23321(),
						class_3417.field_15081,
						class_3419.field_15251,
						0.8f, 1.2f
				);

				// Create impact particles
				if (this.method_37908() instanceof class_3218 serverWorld) {
					// Five particles are placed 0.5 above the target's base position.
					serverWorld.method_65096(
							class_2398.field_11236,
							target.method_23317(), target.method_23318() + 0.5, target.method_23321(),
							5, 0.2, 0.2, 0.2, 0.1
					);
				}
			}

			// Removal also follows a hit on the owner or on a non-living entity, so those hits
			// still stop the laser without damage.
			this.method_31472();
		}
	}

	@Override
	protected void method_24920(class_3965 blockHitResult) {
		super.method_24920(blockHitResult);

		if (!this.method_37908().field_9236) {
			// pos is the hit block's integer corner, so the sound plays at that corner while the
			// particles below add 0.5 to centre them on the block.
			class_2338 pos = blockHitResult.method_17777();

			// Create impact effect
			this.method_37908().method_43128(
					null,
					pos.method_10263(), pos.method_10264(), pos.method_10260(),
					class_3417.field_14658,
					class_3419.field_15245,
					0.5f, 1.5f
			);

			// Create particle effect at impact point
			if (this.method_37908() instanceof class_3218 serverWorld) {
				serverWorld.method_65096(
						class_2398.field_11239,
						pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
						3, 0.1, 0.1, 0.1, 0.05
				);
			}

			// Any block hit ends the laser on the server.
			this.method_31472();
		}
	}
}
