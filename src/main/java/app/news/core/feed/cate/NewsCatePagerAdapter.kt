/*
 * Feeds a ViewPager2 one fragment per category in list order; FragmentStateAdapter creates each
 * page when it is needed.
 */
package app.news.core.feed.cate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.lib.common.ui.fragment.FragmentScope
import app.news.core.config.msg.model.MsgConfig

/** One feed page per category. */
class NewsCatePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val cates: List<NewsCate>,
    private val scope: FragmentScope,
    private val msgCfg: MsgConfig,
    private val feedOnlyMode: Boolean
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * An empty list shows no pages.
     */
    override fun getItemCount(): Int = cates.size

    /**
     * Each call builds a new page from the category at that position.
     */
    override fun createFragment(position: Int): Fragment = NewsFeeds.feedPage(cates[position])
}
