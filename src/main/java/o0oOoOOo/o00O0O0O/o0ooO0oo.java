package o0oOoOOo.o00O0O0O;

/** A closed range of ints, first to last inclusive, as kotlin.ranges.IntRange. */
public class o0ooO0oo {
    public final int first;
    public final int last;

    public o0ooO0oo(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
