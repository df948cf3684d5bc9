package app.ad.sdk.core;

import cn.glhandroiddwn.ujctsoptic.fld.R;

/**
 * Resource ids the ad SDK glue reads from the app.
 */
public final class AppResources {
    /**
     * A string resource id, not the text; resolve it through a Context.
     */
    public static final int vigame_downloadstart = R.string.vigame_downloadstart;

    private AppResources() {
    }
}
