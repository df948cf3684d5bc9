package app.ad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Hands a full-screen frame (an ad landing page) to the activity that shows it, and takes it back.
 */
public final class LayoutHelper {
    private static FrameLayout frame;
    /**
     * A weak reference, so a finished host activity can still be garbage collected.
     */
    private static WeakReference<Activity> host;

    private LayoutHelper() {
    }

    /** Keeps the frame for the next host activity. */
    public static void applyLayout(FrameLayout layout) {
        frame = layout;
    }

    public static FrameLayout getFrame() {
        return frame;
    }

    /** Called by the host activity once it shows the frame. */
    public static void attachHost(Activity activity) {
        host = new WeakReference<Activity>(activity);
    }

    /** Drops the frame and closes the activity that showed it. */
    public static void restoreLayout(Context context) {
        // Frame and host are cleared before finish, so a later restoreLayout finds nothing to
        // close.
        frame = null;
        Activity activity = host != null ? host.get() : null;
        host = null;
        if (activity != null) {
            activity.finish();
        }
    }
}
