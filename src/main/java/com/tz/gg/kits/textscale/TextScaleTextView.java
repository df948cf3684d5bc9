package com.tz.gg.kits.textscale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView for text that follows the app's text size setting. */
public class TextScaleTextView extends TextView {
    /**
     * The one-argument constructor is for code, the two-argument one for XML.
     */
    public TextScaleTextView(Context context) {
        super(context);
    }

    public TextScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
