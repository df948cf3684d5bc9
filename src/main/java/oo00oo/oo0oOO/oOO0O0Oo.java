package oo00oo.oo0oOO;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * MutableLiveData under its obfuscated name: ooOoOO00 sets (posted when called off the main
 * thread), oooOO0Oo posts, o0O0o0oo reads.
 */
public class oOO0O0Oo<T> extends MutableLiveData<T> {
    public oOO0O0Oo() {
        super();
    }

    public oOO0O0Oo(T value) {
        super(value);
    }

    public void ooOoOO00(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public void oooOO0Oo(T value) {
        postValue(value);
    }

    public T o0O0o0oo() {
        return getValue();
    }
}
