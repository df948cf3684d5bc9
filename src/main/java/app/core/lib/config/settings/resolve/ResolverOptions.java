/*
 * Declares no methods, so it serves only as a type tag.
 */
package app.core.lib.config.settings.resolve;

public interface ResolverOptions {
}
