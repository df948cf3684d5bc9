package Ooooooo.oOoo0000.oOoo0000.o0ooO0oo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Rx CompositeDisposable under its obfuscated name. */
public class oOoo0000 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Adds disposable to the set; false when the set is already disposed. */
    public boolean oo00OoOo(Disposable disposable) {
        return disposables.add(disposable);
    }
}
