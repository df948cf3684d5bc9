/*
 * Behaves as a plain AppCompatTextView; only the two-argument constructor used for XML inflation
 * is declared.
 */
package com.mc.cpyr.lib_common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view showing the user's gold. */
public class MySelfGoldView extends AppCompatTextView {
    public MySelfGoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
