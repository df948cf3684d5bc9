/*
 * Builds the starting battery-state relay as a Kotlin lambda, so a lazy holder can create it on
 * first use. The relay starts with unknown status and level 0, which subscribers get until a real
 * reading is published.
 */
package battery.receiver;

import android.os.BatteryManager;

import com.jakewharton.rxrelay3.BehaviorRelay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatteryStateInitializer extends Lambda<BehaviorRelay<BatteryStatusReceiver.BatteryState>> implements Function0<BehaviorRelay<BatteryStatusReceiver.BatteryState>> {

    public final  BehaviorRelay<BatteryStatusReceiver.BatteryState> invoke() {
        return BehaviorRelay.createDefault(new BatteryStatusReceiver.BatteryState(BatteryManager.BATTERY_STATUS_UNKNOWN, 0));
    }

    public final static BatteryStateInitializer INSTANCE = new BatteryStateInitializer();
    public BatteryStateInitializer() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
