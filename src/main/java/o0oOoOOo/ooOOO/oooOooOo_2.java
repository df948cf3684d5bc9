package o0oOoOOo.ooOOO;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/** Random pick, as kotlin.collections.CollectionsKt. */
public final class oooOooOo_2 {
    private oooOooOo_2() {
    }

    /** A random element, or null when c is empty. */
    public static <T> T ooOoO0o(Collection<? extends T> c, Random random) {
        return CollectionsKt.randomOrNull(c, random);
    }
}
