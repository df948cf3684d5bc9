package app.base.kit.core.ui.page

import androidx.appcompat.app.AppCompatActivity

/** Activity base of the lock-screen pages. */
open class BaseActivity : AppCompatActivity() {
    fun finishPage() = finish()
}
