/*
 * A plain FrameLayout subtype; the two-argument constructor lets it be inflated from XML as well
 * as built in code.
 */
package com.ads.impl.ad.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view an ad is shown in. */
public class AdContainer extends FrameLayout {
    public AdContainer(Context context) {
        super(context);
    }

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
