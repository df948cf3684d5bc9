package o0oOoOOo.ooOOO;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List builders, as kotlin.collections.CollectionsKt. */
public final class o00o000o_2 {
    private o00o000o_2() {
    }

    /** An empty read-only list. */
    public static <T> List<T> o0oOOoo0() {
        return CollectionsKt.emptyList();
    }

    /** A read-only list of the items, in order. */
    @SafeVarargs
    public static <T> List<T> o0ooO0oo(T... items) {
        return CollectionsKt.listOf(items);
    }
}
