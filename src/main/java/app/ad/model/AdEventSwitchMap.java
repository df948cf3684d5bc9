/*
 * Builds two lookup tables in the static initializer. Each is an int array sized to the number of
 * AdEvent constants and indexed by ordinal. SHOW_SUCCESS, CLICK, ERROR and CLOSE map to 1 through
 * 4 in both tables. Any other constant keeps the default 0, so a lookup on it matches none of
 * those four cases.
 */
package app.ad.model;

import app.ad.sdk.event.listener.callback.state.AdEvent;

// Maps AdEvent constants to the case indices used by switch statements on them.
public final class AdEventSwitchMap {
    /**
     * Sizing from AdEvent.values() makes every ordinal a valid index, including constants that get
     * no case.
     */
    public static final int[] $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent = new int[AdEvent.values().length];
    public static final int[] $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent$;

    static {
        AdEvent showSuccess = AdEvent.SHOW_SUCCESS;
        $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent[showSuccess.ordinal()] = 1;
        AdEvent click = AdEvent.CLICK;
        $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent[click.ordinal()] = 2;
        AdEvent error = AdEvent.ERROR;
        $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent[error.ordinal()] = 3;
        AdEvent close = AdEvent.CLOSE;
        $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent[close.ordinal()] = 4;
        $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent$ = new int[AdEvent.values().length];
        $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent$[showSuccess.ordinal()] = 1;
        $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent$[click.ordinal()] = 2;
        $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent$[error.ordinal()] = 3;
        $SwitchMap$app$ad$sdk$event$listener$callback$state$AdEvent$[close.ordinal()] = 4;
    }
}
