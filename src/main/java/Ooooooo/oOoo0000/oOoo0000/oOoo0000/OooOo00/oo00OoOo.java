package Ooooooo.oOoo0000.oOoo0000.oOoo0000.OooOo00;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** AndroidSchedulers under its obfuscated name. */
public final class oo00OoOo {
    private oo00OoOo() {
    }

    /** The main-thread scheduler. */
    public static Scheduler oo00OoOo() {
        return AndroidSchedulers.mainThread();
    }
}
