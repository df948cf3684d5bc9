package oo00oo.oo00oo.oO00Ooo0;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/** PopupWindowCompat under its obfuscated name. */
public final class o00OooOO_2 {
    private o00OooOO_2() {
    }

    /** Shows popup as a drop-down of anchor with the offsets and gravity given. */
    public static void o0ooO0oo(PopupWindow popup, View anchor, int xoff, int yoff, int gravity) {
        PopupWindowCompat.showAsDropDown(popup, anchor, xoff, yoff, gravity);
    }
}
