package o0oOoOOo.oOOOOo0O.OooOo00;

import kotlin.jvm.internal.Intrinsics;

/** Null checks and equality, as kotlin.jvm.internal.Intrinsics. */
public final class o00o000o_2 {
    private o00o000o_2() {
    }

    /** Throws a NullPointerException naming the parameter when v is null. */
    public static void oOoo0Oo(Object v, String paramName) {
        Intrinsics.checkNotNullParameter(v, paramName);
    }

    /** Throws a NullPointerException ("expr must not be null") when v is null. */
    public static void o0O0o0oo(Object v, String expression) {
        Intrinsics.checkNotNullExpressionValue(v, expression);
    }

    /** Always throws: the lateinit property was read before it was set. */
    public static void oO00Ooo0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Null-safe equals. */
    public static boolean oo00OoOo(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
