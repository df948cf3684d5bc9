package o0oOoOOo.o0O0oo00;

import kotlin.random.Random;

/** A random source, as kotlin.random.Random; oOoo0Oo is the default one. */
public abstract class o0ooO0oo extends Random {
    public static final o0ooO0oo oOoo0Oo = new o0ooO0oo() {
        @Override
        public int nextBits(int bitCount) {
            return Random.Default.nextBits(bitCount);
        }
    };
}
