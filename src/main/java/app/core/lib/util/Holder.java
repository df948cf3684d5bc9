/*
 * Supplies a value of type T on demand through get().
 */
package app.core.lib.util;

public interface Holder<T> {
    T get();
}
