/*
 * Image view that lowers its alpha to 0.6 while pressed and restores 1 when released.
 */
package com.mckj.baselib.view.selector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that dims while pressed. */
public class SelectorImageView extends AppCompatImageView {
    public SelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Overwrites any alpha set elsewhere whenever the pressed state is set.
        setAlpha(pressed ? 0.6f : 1f);
    }
}
