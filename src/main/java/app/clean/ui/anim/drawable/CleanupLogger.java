package app.clean.ui.anim.drawable;

import app.core.log.AppLog;

import o0oOoOOo.oOOOOo0O.OooOo00.o00o000o_2;

public final class CleanupLogger {
    public static final CleanupLogger INSTANCE = new CleanupLogger();
    public static final AppLog.Tagged cleanupTag = AppLog.tag("biz:cleanup");

    /**
     * Every message goes to the "biz:cleanup" channel, with the tag and a space in front.
     */
    public static void log(String tag, String msg) {
        o00o000o_2.oOoo0Oo(tag, "tag");
        o00o000o_2.oOoo0Oo(msg, "msg");
        cleanupTag.d(tag + ' ' + msg);
    }
}
