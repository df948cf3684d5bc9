package o0oOoOOo.oOOOOo0O.OooOo00;

import kotlin.jvm.internal.Lambda;

/** Base of a lambda class with a fixed arity, as kotlin.jvm.internal.Lambda. */
public abstract class oo0oo0o_2<R> extends Lambda<R> {
    public oo0oo0o_2(int arity) {
        super(arity);
    }
}
