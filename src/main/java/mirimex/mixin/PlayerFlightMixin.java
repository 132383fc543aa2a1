/*
 * Runs at the start of each tick of class_1657 through the injection below and looks for a
 * LaserEyedFlightCapeItem, first in a hand and then in four equipment slots, reading
 * isFlightEnabled from the stack it finds. Only on the server side, a found cape with that state
 * on sets field_7478 on method_31549() and calls method_7355. In every other case, including
 * having no cape, field_7478 and field_7479 are cleared under the guards shown. While field_7479
 * is set, field_6017 is zeroed and, if method_5624() is true, a push along method_5828(1.0F) is
 * added.
 */
package mirimex.mixin;

import mirimex.item.LaserEyedFlightCapeItem;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerFlightMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void laserEyedFlightCape$enableFlightWithCape(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        boolean isClient = player.method_37908().field_9236;

        boolean hasCape = false;
        boolean flightEnabled = false;

        // The first matching hand wins and ends the loop, so a cape held in a hand decides
        // flightEnabled even when a worn cape has a different state.
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_7909() instanceof LaserEyedFlightCapeItem capeItem) {
                hasCape = true;
                flightEnabled = capeItem.isFlightEnabled(stack);
                break;
            }
        }

        // Equipment slots are scanned only when no hand holds a cape.
        if (!hasCape) {
            class_1304[] armorSlots = new class_1304[]{
                    class_1304.field_6169,
                    class_1304.field_6174,
                    class_1304.field_6172,
                    class_1304.field_6166
            };
            for (class_1304 slot : armorSlots) {
                class_1799 armorStack = player.method_6118(slot);
                if (armorStack.method_7909() instanceof LaserEyedFlightCapeItem capeItem) {
                    hasCape = true;
                    flightEnabled = capeItem.isFlightEnabled(armorStack);
                    break;
                }
            }
        }

        // Abilities are only changed on the server, which syncs them to the client
        if (!isClient) {
            if (hasCape && flightEnabled) {
                // This guard makes method_7355 run only when field_7478 actually changes, not on
                // every tick.
                if (!player.method_31549().field_7478 && !player.method_68878()) {
                    player.method_31549().field_7478 = true;
                    player.method_7355();
                }

                if (player.method_31549().field_7479) {
                    player.field_6017 = 0.0;

                    if (player.method_5624()) {
                        class_243 look = player.method_5828(1.0F);
                        // Vertical speed is halved. A look vector of (0,1,0) adds 0.0175 per tick,
                        // while a flat look of (1,0,0) adds 0.035.
                        double speed = 0.035;
                        player.method_5762(look.field_1352 * speed, look.field_1351 * (speed * 0.5), look.field_1350 * speed);
                        player.field_6007 = true;
                    }
                }
            } else {
                // Clearing is skipped when method_68878() or method_7325() is true. method_7355
                // runs only when field_7478 was set.
                if (!player.method_68878() && !player.method_7325() && player.method_31549().field_7478) {
                    player.method_31549().field_7478 = false;
                    player.method_31549().field_7479 = false;
                    player.method_7355();
                }
            }
        }
    }
}
