package o0oOoOOo;

import kotlin.Lazy;

/** A value computed on first use, as kotlin.Lazy. */
public interface o0O0o0oo_2<T> extends Lazy<T> {
}
