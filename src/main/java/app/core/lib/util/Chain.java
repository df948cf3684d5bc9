/*
 * Generic marker over T that declares no methods.
 */
package app.core.lib.util;

public interface Chain<T> {
}
