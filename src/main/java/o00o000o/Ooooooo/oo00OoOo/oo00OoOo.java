package o00o000o.Ooooooo.oo00OoOo;

import Ooooooo.oOoo0000.oOoo0000.oo00OoOo.Ooooooo_2;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Rx BehaviorSubject under its obfuscated name: replays the latest value to new subscribers. */
public final class oo00OoOo<T> extends Ooooooo_2<T> {
    private final BehaviorSubject<T> subject;

    private oo00OoOo(BehaviorSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    /** A holder seeded with initial. */
    public static <T> oo00OoOo<T> o00oOooO(T initial) {
        return new oo00OoOo<>(BehaviorSubject.createDefault(initial));
    }

    /** Publishes value. */
    public void o0O0o0oo(T value) {
        subject.onNext(value);
    }
}
