// Stand-in for the maker's Kinetic config SDK: the agreement style lookup. It answers the
// "agreement_style" of the loaded MM config, or -1 (no agreement style) without one.
package com.brilavan.core.kinetic.extensions;

import com.brilavan.core.kinetic.api.CoreManager;
import com.brilavan.core.kinetic.config.MMConfig;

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
        MMConfig mm = CoreManager.getInstance().getMMConfig();
        listener.onResult(mm == null ? -1 : Integer.parseInt(mm.getValue("agreement_style", "-1")));
    }
}
