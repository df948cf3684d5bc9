/*
 * Declares nothing, so any class can implement it as a marker.
 */
package app.core.lib.config.settings.source.loader;

public interface LoaderRequest {
}
