/*
 * Formats a Date as text with the fixed pattern yyyy--MM-dd, using the default locale and time
 * zone.
 */
package app.ad.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
    public static final String formatDateYMD(Date date) {
        Intrinsics.checkNotNullParameter(date, "$this$formatDateYMD");
        // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        String format = new SimpleDateFormat("yyyy--MM-dd").format(date);
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy--MM-dd\").format(this)");
        return format;
    }
}
