package app.ad.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class DeepLinkChecker {
    private DeepLinkChecker() {
    }

    /**
     * True when the link is set and some installed activity handles it as a VIEW intent.
     */
    public static boolean canOpen(Context context, String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return false;
        }
        // Uri.parse does not throw on malformed text; the answer rests only on whether an activity
        // resolves.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
