/*
 * Extension functions that set the exclude-from-recents flag on every task that
 * ActivityManager.appTasks returns for the app, either in a coroutine or on the calling thread.
 */
package app.activity.recents

import android.app.ActivityManager
import android.content.Context
import app.base.kit.core.common.ui.BaseActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun BaseActivity.unsetExcludeFromRecentsWithCondition() {
    if (!isExcludeFromRecents()) {
        setExcludeFromRecents(false)
    }
}

fun BaseActivity.setExcludeFromRecents(exclude: Boolean, async: Boolean = true) {
    if (async) {
        // With async, the loop runs in GlobalScope off the calling thread, so the call returns
        // before the flags change and the work is not cancelled with the activity.
        GlobalScope.launch {
            (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.appTasks?.forEach {
                    it.setExcludeFromRecents(exclude)
                }
        }
    } else {
        (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.appTasks?.forEach {
                it.setExcludeFromRecents(exclude)
            }
    }
}
