package o0oOoOOo;

/** The single "no value" result of a function, as kotlin.Unit. */
public final class oOoo0oOO_2 {
    public static final oOoo0oOO_2 oOoo0000 = new oOoo0oOO_2();

    private oOoo0oOO_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
