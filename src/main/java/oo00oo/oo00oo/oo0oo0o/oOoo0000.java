package oo00oo.oo00oo.oo0oo0o;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under its obfuscated name. */
public final class oOoo0000 {
    private oOoo0000() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for permission. */
    public static int oOoo0000(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
