package oO00Ooo0.oo00OoOo.oOoo0000;

import android.view.View;
import android.widget.TextView;

/** View property helpers under their obfuscated name. */
public final class o0ooO0oo {
    private o0ooO0oo() {
    }

    /** Sets the text color of view to the color int. */
    public static void OooOo00(TextView view, int color) {
        view.setTextColor(color);
    }

    /** Sets the background of view to the color resource. */
    public static void oOoo0000(View view, int colorRes) {
        view.setBackgroundResource(colorRes);
    }
}
