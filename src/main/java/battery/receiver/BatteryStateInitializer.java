package battery.receiver;

import android.os.BatteryManager;

import o00o000o.Ooooooo.oo00OoOo.oo00OoOo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the initial value for the lazy battery state holder, with unknown status and level 0.
 */
public final class BatteryStateInitializer extends Lambda<oo00OoOo<BatteryStatusReceiver.BatteryState>> implements Function0<oo00OoOo<BatteryStatusReceiver.BatteryState>> {

    public final  oo00OoOo<BatteryStatusReceiver.BatteryState> invoke() {
        return oo00OoOo.o00oOooO(new BatteryStatusReceiver.BatteryState(BatteryManager.BATTERY_STATUS_UNKNOWN, 0));
    }

    public final static BatteryStateInitializer INSTANCE = new BatteryStateInitializer();
    public BatteryStateInitializer() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }
}
