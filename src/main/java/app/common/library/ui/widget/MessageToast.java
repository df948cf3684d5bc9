package app.common.library.ui.widget;

import android.content.Context;
import android.widget.Toast;

import app.core.base.BaseApp;

/** Shows a toast, with the application context unless one is given. */
public final class MessageToast {
    public static final MessageToast INSTANCE = new MessageToast();

    private MessageToast() {
    }

    public void show(String msg, Context context, boolean longDuration) {
        // A null context falls back to the application context, so a toast needs no page.
        Toast.makeText(context != null ? context : BaseApp.instance(), msg,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Kotlin-style defaults: bit 1 context = null, bit 2 longDuration = false. */
    public static void show$default(MessageToast toast, String msg, Context context, boolean longDuration, int mask, Object marker) {
        // Example: mask 6 gives show(msg, null, false), and mask 0 passes all arguments through.
        toast.show(msg, (mask & 2) != 0 ? null : context, (mask & 4) == 0 && longDuration);
    }
}
