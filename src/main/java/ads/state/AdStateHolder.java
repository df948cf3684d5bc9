package ads.state;

import oo00oo.oo0oOO.oOO0O0Oo;

public final class AdStateHolder {

    public static oOO0O0Oo<AdState> stateLiveData = new oOO0O0Oo<>();
    public static final AdStateHolder INSTANCE = new AdStateHolder();


    /**
     * Reopens the holder for the next setState.
     */
    public final void reset() {
        stateLiveData.ooOoOO00(AdState.EMPTY);
    }

    // A new state is only taken while none is set or the current one is EMPTY.
    public final void setState(AdState state) {
        if (stateLiveData.o0O0o0oo() == null) {
            stateLiveData.ooOoOO00(state);
        } else if (stateLiveData.o0O0o0oo() == AdState.EMPTY) {
            stateLiveData.ooOoOO00(state);
        }
    }

    public final oOO0O0Oo<AdState> getStateLiveData() {
        return stateLiveData;
    }

}
