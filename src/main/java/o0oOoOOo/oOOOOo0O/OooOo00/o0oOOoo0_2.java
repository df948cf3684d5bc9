package o0oOoOOo.oOOOOo0O.OooOo00;

/** Marker for the synthetic default-argument constructors, as kotlin.jvm.internal.DefaultConstructorMarker. */
public final class o0oOOoo0_2 {
    private o0oOOoo0_2() {
    }
}
