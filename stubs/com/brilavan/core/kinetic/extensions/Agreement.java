// Stand-in for the maker's Kinetic config SDK: the agreement style lookup. There is no maker
// server, so it always answers -1 (no agreement style).
package com.brilavan.core.kinetic.extensions;

public final class Agreement {
    public interface OnResultListener {
        void onResult(int result);
    }

    private static final Agreement INSTANCE = new Agreement();

    private Agreement() {
    }

    public static Agreement getInstance() {
        return INSTANCE;
    }

    public void loadConfigFromNet(OnResultListener listener) {
        listener.onResult(-1);
    }
}
