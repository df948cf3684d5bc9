package app.ad.sdk.api;

import cn.glhandroiddwn.ujctsoptic.fld.R;

/**
 * Drawable ids the ad SDK glue reads from the app.
 */
public final class Drawables {
    public static final int vigame_video_close = R.drawable.vigame_video_close;

    /**
     * Private, so the class is never instantiated; it only holds ids.
     */
    private Drawables() {
    }
}
