package o0oOoOOo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Lazy factory, as kotlin.LazyKt. */
public final class o0oOOoo0_2 {
    private o0oOOoo0_2() {
    }

    /** A synchronized lazy value: init runs once, on the first getValue. */
    public static <T> o0O0o0oo_2<T> oo00OoOo(Function0<? extends T> init) {
        final Lazy<T> lazy = LazyKt.lazy(init);
        return new o0O0o0oo_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
