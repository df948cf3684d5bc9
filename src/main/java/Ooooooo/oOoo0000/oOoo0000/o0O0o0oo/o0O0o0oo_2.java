package Ooooooo.oOoo0000.oOoo0000.o0O0o0oo;

import io.reactivex.rxjava3.functions.Consumer;

/** Rx Consumer under its obfuscated name: o0O0o0oo receives each value. */
public interface o0O0o0oo_2<T> extends Consumer<T> {
    void o0O0o0oo(T value);

    @Override
    default void accept(T value) {
        o0O0o0oo(value);
    }
}
