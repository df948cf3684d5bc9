/*
 * Marker interface with no methods, passed to LiveStreamConnection.addListener.
 */
package app.live.message.listener;

public interface Listener {
}
