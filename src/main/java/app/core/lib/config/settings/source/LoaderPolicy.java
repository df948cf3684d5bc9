/*
 * Generic type tag over T with no methods to implement.
 */
package app.core.lib.config.settings.source;

public interface LoaderPolicy<T> {
}
