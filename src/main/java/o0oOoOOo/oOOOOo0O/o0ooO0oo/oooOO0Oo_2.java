package o0oOoOOo.oOOOOo0O.o0ooO0oo;

import kotlin.jvm.functions.Function1;

/** A function of one argument, as kotlin.jvm.functions.Function1. */
public interface oooOO0Oo_2<P1, R> extends Function1<P1, R> {
}
