package o0oOoOOo.o00O0O0O;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Range helpers, as kotlin.ranges.RangesKt. */
public final class o0O0o0oo_2 {
    private o0O0o0oo_2() {
    }

    /** A uniform random int within the range; an empty range throws. */
    public static int o00OooOO(o0ooO0oo range, Random random) {
        return RangesKt.random(new IntRange(range.getFirst(), range.getLast()), random);
    }
}
