/*
 * Holds one process-wide AtomicReference to an EventHub.Listener in a static field; the
 * singleton's getter returns that same reference, so every caller shares one slot.
 */
package popup.state;

import java.util.concurrent.atomic.AtomicReference;

import app.core.kit.common.state.event.EventHub;

public final class StateHolder {
    public static final StateHolder INSTANCE;
    public static AtomicReference<EventHub.Listener> listenerRef;
    
    static {
        StateHolder.listenerRef = new AtomicReference<EventHub.Listener>();
        INSTANCE = new StateHolder();
    }
    
    public final AtomicReference<EventHub.Listener> getListenerRef() {
        return StateHolder.listenerRef;
    }
}
