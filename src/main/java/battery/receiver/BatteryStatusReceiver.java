/*
 * Receives battery-changed and power connect or disconnect broadcasts, writes their values into
 * one shared mutable BatteryState, and pushes that same object into a lazily created BehaviorRelay
 * that observers reach through the companion. Connect and disconnect set the status themselves and
 * report a charge start or end event, which is skipped when an active present state already shows
 * the same charging condition. Each broadcast changes the same static instance, so a subscriber
 * that keeps an earlier emission also sees later changes.
 */
package battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.jakewharton.rxrelay3.BehaviorRelay;
import io.reactivex.rxjava3.core.Observable;

import com.app.core.state.present.PresentState;
import app.shared.sdk.core.StatsTracker;
import app.core.log.AppLog;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BatteryStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing is logged or changed without a context, an intent and an action.
        if (context == null || intent == null || intent.getAction() == null) return;
        AppLog.log("BatteryStatusReceiver onReceive:" + intent.getAction());
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    BatteryState batteryState = BatteryStatusReceiver.batteryState;
                    // A missing level extra is read as 0, a missing status as unknown.
                    batteryState.setLevel(intent.getIntExtra("level", 0));
                    batteryState.setStatus(intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN));
                    batteryState.setPlugged(intent.getIntExtra("plugged", -1));
                    publishState(batteryState);
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    BatteryState connectedState = BatteryStatusReceiver.batteryState;
                    // On connect the status comes from the action itself, not from an extra, and
                    // the level keeps whatever the last battery-changed broadcast set.
                    connectedState.setStatus(BatteryManager.BATTERY_STATUS_CHARGING);
                    connectedState.setPlugged(intent.getIntExtra("plugged", -1));
                    // The stats event is sent before the relay emits, so it goes out ahead of any
                    // observer reaction.
                    handleStatus(connectedState.getStatus());
                    publishState(connectedState);
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    BatteryState disconnectedState = BatteryStatusReceiver.batteryState;
                    // Disconnect uses NOT_CHARGING, which is the value handleStatus checks for an
                    // end event.
                    disconnectedState.setStatus(BatteryManager.BATTERY_STATUS_NOT_CHARGING);
                    disconnectedState.setPlugged(intent.getIntExtra("plugged", -1));
                    handleStatus(disconnectedState.getStatus());
                    publishState(disconnectedState);
                    break;
            }
        }
    }

    public final void publishState(BatteryState state) {
        BehaviorRelay<BatteryState> mutableState = companion.getStateHolder();
        mutableState.accept(state);
    }

    /**
     * Only CHARGING and NOT_CHARGING can send an event; any other status is only logged.
     */
    public final void handleStatus(int status) {
        AppLog.log("BatteryStatusReceiver handleStatus:" + status);
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                // With an active present state, a start is reported only if that state does not
                // already show charging; with no active state it is always reported. Example:
                // active and already charging sends nothing.
                if (PresentState.getInstance().isActive()) {
                    if (!PresentState.getInstance().isCharging()) {
                        StatsTracker.INSTANCE.track("popup_charge_start");
                    }
                } else {
                    StatsTracker.INSTANCE.track("popup_charge_start");
                }
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                // The mirror case: with an active state, an end is reported only while that state
                // still shows charging.
                if (PresentState.getInstance().isActive()) {
                    if (PresentState.getInstance().isCharging()) {
                        StatsTracker.INSTANCE.track("popup_chargeEnd_start");
                    }
                } else {
                    StatsTracker.INSTANCE.track("popup_chargeEnd_start");
                }
        }
    }

    /**
     * Plain mutable pair of status and level; the no-argument constructor leaves both at 0.
     */
    public static final class BatteryState {

        public int status;
        public int level;

        public BatteryState() {
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setLevel(int level) {
            this.level = level;
        }

        public final int getLevel() {
            return level;
        }

        public final int getStatus() {
            return status;
        }

        /**
         * Used for the relay's default value of unknown status and level 0.
         */
        public BatteryState(int status, int level) {
            this();
            this.status = status;
            this.level = level;
        }

        // The plugged type is not kept.
        public final void setPlugged(int plugged) {
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Since the relay is a BehaviorRelay, each new subscriber first gets the latest state, or
         * the unknown default if nothing has been published yet.
         */
        public final Observable<BatteryState> observeState() {
            return getStateHolder();
        }

        public final BehaviorRelay<BatteryState> getStateHolder() {
            // The first call creates the relay through BatteryStateInitializer; the lazy holder
            // keeps that instance for every later call.
            return stateHolder.getValue();
        }
    }

    public static final Lazy<BehaviorRelay<BatteryState>> stateHolder = LazyKt.lazy(BatteryStateInitializer.INSTANCE);
    public static final Companion companion = new Companion();
    /**
     * Static, so every receiver instance and every broadcast writes to this one object.
     */
    public static final BatteryState batteryState = new BatteryState();

}
