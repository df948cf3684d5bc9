package Ooooooo.oOoo0000.oOoo0000.oo00OoOo;

import Ooooooo.oOoo0000.oOoo0000.o0O0o0oo.o0O0o0oo_2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Rx Observable under its obfuscated name: ooOoOO00 = observeOn, oo0oOO = subscribe with an
 * error callback, o0ooO00 = subscribe.
 */
public class Ooooooo_2<T> {
    protected final Observable<T> source;

    public Ooooooo_2(Observable<T> source) {
        this.source = source;
    }

    public Ooooooo_2<T> ooOoOO00(Scheduler scheduler) {
        return new Ooooooo_2<>(source.observeOn(scheduler));
    }

    public Disposable oo0oOO(o0O0o0oo_2<? super T> onNext, o0O0o0oo_2<? super Throwable> onError) {
        return source.subscribe(onNext, onError);
    }

    public Disposable o0ooO00(o0O0o0oo_2<? super T> onNext) {
        return source.subscribe(onNext);
    }
}
