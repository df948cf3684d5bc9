package oo00oo.oo00oo.o00o000o;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat under its obfuscated name. */
public final class oOoo0000 {
    private oOoo0000() {
    }

    /** Whether a rationale should be shown before asking again (false after "don't ask again"). */
    public static boolean oO00Ooo0(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
