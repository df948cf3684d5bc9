// Stand-in for the maker's ad SDK: the global manager; it passes every ad param change to the
// registered param callback.
package com.brilavan.ad.common;

public final class ADManager {
    public interface ParamCallback {
        void onParamChanged(ADParam param);
    }

    private static final ADManager INSTANCE = new ADManager();
    private volatile ParamCallback paramCallback;

    private ADManager() {
    }

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setADParamCallback(ParamCallback callback) {
        this.paramCallback = callback;
    }

    void notifyParam(ADParam param) {
        ParamCallback cb = paramCallback;
        if (cb != null) {
            cb.onParamChanged(param);
        }
    }
}
