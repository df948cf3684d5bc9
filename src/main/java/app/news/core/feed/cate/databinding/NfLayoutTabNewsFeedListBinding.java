/*
 * Inflates nf_layout_tab_news_feed_list as a data binding and looks up its tab bar, category
 * loading view, inset view and pager once by id into fields.
 */
package app.news.core.feed.cate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cn.glhandroiddwn.ujctsoptic.fld.R;

/** Binding of layout nf_layout_tab_news_feed_list; the layout has no bound variables. */
public class NfLayoutTabNewsFeedListBinding extends ViewDataBinding {
    public final TabLayout tabs;
    public final View cateLoading;
    public final View fitInset;
    public final ViewPager2 pagers;

    private NfLayoutTabNewsFeedListBinding(View root) {
        // Passes no binding component and a local field count of 0, so the binding observes no
        // fields.
        super(null, root, 0);
        tabs = root.findViewById(R.id.tabs);
        cateLoading = root.findViewById(R.id.cate_loading);
        fitInset = root.findViewById(R.id.fit_inset);
        pagers = root.findViewById(R.id.pagers);
    }

    public static NfLayoutTabNewsFeedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is the layout itself; with attachToParent true, a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.nf_layout_tab_news_feed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NfLayoutTabNewsFeedListBinding(root);
    }
}
