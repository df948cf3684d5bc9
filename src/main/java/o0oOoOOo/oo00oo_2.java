package o0oOoOOo;

import kotlin.NoWhenBranchMatchedException;

/** Thrown when no branch of an exhaustive switch matched, as kotlin.NoWhenBranchMatchedException. */
public class oo00oo_2 extends NoWhenBranchMatchedException {
    public oo00oo_2() {
        super();
    }
}
