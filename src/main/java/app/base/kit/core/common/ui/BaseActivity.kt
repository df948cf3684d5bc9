package app.base.kit.core.common.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Base of the app's pages: builds the views in [initView] and gives a scope bound to the page. */
abstract class BaseActivity : AppCompatActivity() {

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs after super.onCreate, so the activity is already created when it builds
        // the views.
        initView()
    }

    /** Whether this page keeps the app's tasks out of Recents. */
    open fun isExcludeFromRecents(): Boolean = false

    fun finishPage() = finish()

    /** Cancelled when the page is destroyed; runs on the main thread. */
    fun activityScope(): CoroutineScope = lifecycleScope
}
