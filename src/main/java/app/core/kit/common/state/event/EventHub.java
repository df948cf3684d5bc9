/*
 * Non-instantiable holder for the Listener interface, which declares no methods.
 */
package app.core.kit.common.state.event;

public final class EventHub {
    private EventHub() {
    }

    public interface Listener {
    }
}
