package ads.state;

import androidx.lifecycle.MutableLiveData;

public final class AdStateHolder {

    public static MutableLiveData<AdState> stateLiveData = new MutableLiveData<>();
    public static final AdStateHolder INSTANCE = new AdStateHolder();


    /**
     * Reopens the holder for the next setState.
     */
    public final void reset() {
        stateLiveData.setValue(AdState.EMPTY);
    }

    // A new state is only taken while none is set or the current one is EMPTY.
    public final void setState(AdState state) {
        if (stateLiveData.getValue() == null) {
            stateLiveData.setValue(state);
        } else if (stateLiveData.getValue() == AdState.EMPTY) {
            stateLiveData.setValue(state);
        }
    }

    public final MutableLiveData<AdState> getStateLiveData() {
        return stateLiveData;
    }

}
