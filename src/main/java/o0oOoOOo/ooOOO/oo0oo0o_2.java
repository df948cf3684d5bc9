package o0oOoOOo.ooOOO;

import kotlin.collections.CollectionsKt;

/** Collection size helper, as kotlin.collections.CollectionsKt. */
public final class oo0oo0o_2 {
    private oo0oo0o_2() {
    }

    /** The size when it is a Collection, else dflt. */
    public static <T> int o0OOo00O(Iterable<? extends T> it, int dflt) {
        return CollectionsKt.collectionSizeOrDefault(it, dflt);
    }
}
