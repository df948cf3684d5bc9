package o0oOoOOo.oOOOOo0O.o0ooO0oo;

import kotlin.jvm.functions.Function0;

/** A function without arguments, as kotlin.jvm.functions.Function0. */
public interface oOoo0000<R> extends Function0<R> {
}
