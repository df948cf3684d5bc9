/*
 * Thin wrappers over android.util.Log: untagged calls use the tag "App", d and debug log at debug
 * level, log and info at info level, and Tagged binds one tag for repeated calls.
 */
package app.core.log

import android.util.Log

/** The app's log: one place for the tagged and untagged log calls of the kits and pages. */
object AppLog {
    private const val TAG = "App"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(e: Throwable, msg: String) {
        Log.e(TAG, msg, e)
    }

    /**
     * Alias of error, also static for Java callers.
     */
    @JvmStatic
    fun e(e: Throwable, msg: String) = error(e, msg)

    @JvmStatic
    fun tag(t: String): Tagged = Tagged(t)

    class Tagged(private val tag: String) {
        fun d(msg: String) {
            Log.d(tag, msg)
        }

        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }

        fun warn(msg: String) {
            Log.w(tag, msg)
        }

        fun error(msg: String) {
            Log.e(tag, msg)
        }
    }
}
