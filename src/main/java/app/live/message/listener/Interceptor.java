/*
 * Marker interface with no methods, passed to LiveStreamConnection.addFilter.
 */
package app.live.message.listener;

public interface Interceptor {
}
