package core.ui.page.lazy;

/** Gives its value only when asked. */
public interface LazyProvider<T> {
    /**
     * Whether the value is cached or made on each call is up to the implementation.
     */
    T get();
}
