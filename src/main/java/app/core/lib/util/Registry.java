/*
 * Generic marker over key and value types, with no methods declared.
 */
package app.core.lib.util;

public interface Registry<K, V> {
}
