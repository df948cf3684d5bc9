/*
 * start cancels any earlier run, keeps the pager and posts tick; each tick reposts itself on the
 * pager until stop removes it and forgets the pager.
 */
package app.widget.loop

import androidx.viewpager2.widget.ViewPager2

/** Moves a ViewPager2 to its next page (wrapping around) every interval ms while started. */
class AutoScroller {
    private var interval = 3000L
    private var pager: ViewPager2? = null

    private val tick = object : Runnable {
        override fun run() {
            val view = pager ?: return
            val count = view.adapter?.itemCount ?: 0
            // With 3 pages, page 2 goes to (2 + 1) % 3 = 0; with one page or none the pager stays
            // where it is.
            if (count > 1) view.currentItem = (view.currentItem + 1) % count
            view.postDelayed(this, interval)
        }
    }

    fun setInterval(ms: Long) {
        interval = ms
    }

    fun start(view: ViewPager2) {
        stop()
        pager = view
        view.postDelayed(tick, interval)
    }

    fun stop() {
        pager?.removeCallbacks(tick)
        pager = null
    }
}
