package com.tz.gg.kits.textscale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A Button for text that follows the app's text size setting. */
public class TextScaleButton extends Button {
    /**
     * The one-argument constructor is for code, the two-argument one for XML.
     */
    public TextScaleButton(Context context) {
        super(context);
    }

    public TextScaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
