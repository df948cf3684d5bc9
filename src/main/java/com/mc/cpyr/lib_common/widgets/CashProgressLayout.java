package com.mc.cpyr.lib_common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Container of the withdraw progress in the withdraw-cash dialog. */
public class CashProgressLayout extends FrameLayout {
    /**
     * Only the XML-inflation constructor exists, so the layout is made from XML.
     */
    public CashProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
