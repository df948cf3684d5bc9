package com.ads.api.base.ad.data.item;

/** Says per position whether the app renders the ad itself (true) or the ad SDK shows it. */
public interface NativeRenderOption {
    /**
     * Asked per call, so one position may get different answers for different flags.
     */
    boolean isEnabledFor(String positionName, int flags);
}
