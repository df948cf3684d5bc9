/*
 * Sends cleanup log lines through one shared logger tagged "biz:cleanup", prefixing each message
 * with a caller-supplied tag.
 */
package app.clean.ui.anim.drawable;

import app.core.log.AppLog;

import kotlin.jvm.internal.Intrinsics;

public final class CleanupLogger {
    public static final CleanupLogger INSTANCE = new CleanupLogger();
    public static final AppLog.Tagged cleanupTag = AppLog.tag("biz:cleanup");

    /**
     * Both arguments must be non-null or this throws; log("Anim", "go") emits "Anim go".
     */
    public static void log(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        cleanupTag.d(tag + ' ' + msg);
    }
}
