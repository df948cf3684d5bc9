/*
 * Loads news categories through a loader picked at creation, turns the visible ones into TabLayout
 * tabs and pages them in a ViewPager2. Companion.newInstance sets the loader, analyser and flags
 * in fields. onResume starts loadTabs when no load is running and the tab bar is empty; otherwise
 * it only restores a missing pager adapter. A loaded list passes through the analyser, then
 * createFeedTabs builds the tabs and stores the filtered list in cateData, which createAdapter
 * reads to build pages that match the tabs.
 */
package com.tz.gg.zz.nfs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.base.lib.common.ui.fragment.BaseBindingFragment;
import app.base.lib.common.ui.fragment.FragmentScopes;
import app.base.lib.common.ui.fragment.ViewReadyRunner;
import app.base.lib.common.ui.window.insets.InsetsPadding;
import app.core.log.AppLog;
import app.news.core.config.msg.model.MsgConfig;
import app.news.core.feed.cate.CateLoaders;
import app.news.core.feed.cate.DefaultCateLoader;
import app.news.core.feed.cate.FeedOnlyAnalyser;
import app.news.core.feed.cate.NewsAnalyser;
import app.news.core.feed.cate.NewsCate;
import app.news.core.feed.cate.NewsCatePagerAdapter;
import app.news.core.feed.cate.NewsFeeds;
import app.news.core.feed.cate.PagerTabSelectedListener;
import app.news.core.feed.cate.TabPageChangeCallback;
import app.news.core.feed.cate.databinding.NfLayoutTabNewsFeedListBinding;
import app.news.core.feed.cate.loader.AssetCateLoader;
import app.news.core.feed.cate.loader.RemoteCateLoader;
import app.news.core.ui.tabs.TabTextFitter;
import app.widget.tab.text.TabTextSizes;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 新闻的分类列表
 */
@Route(path = "/locker/news/cate")
public final class NewsCateTabFeedFragment extends BaseBindingFragment<NfLayoutTabNewsFeedListBinding> {

    public static final Companion Companion = new Companion();

    public List<NewsCate> tabList;
    /**
     * Holds the filtered list. It stays null until the first load completes, and createAdapter
     * returns null while it does.
     */
    public final AtomicReference<List<NewsCate>> cateData = new AtomicReference<>();
    public CateLoaders.Loader loader;
    public boolean showInset = true;
    public boolean feedOnlyMode = false;
    public NewsFeeds.Analyser analyser;
    public MsgConfig msgCfg = NewsFeeds.Defaults.msgConfig();
    public Disposable disposable;
    public HashMap cache;
    public final TabTextFitter tabHelper =
            new TabTextFitter();

    {
        // Keeps the largest scale the fitter reports during a pass. On finish, it applies that
        // scale to the whole TabLayout only if it exceeds 1; for example, reported scales 0.9, 1.2
        // and 1.1 apply 1.2 to every tab.
        tabHelper.setCallback(new TabTextFitter.Callback() {
            private float textSize = 1;

            @Override
            public void onScaled(TextView textView, float scale) {
                textSize = Math.max(textSize, scale);
            }

            @Override
            public void onFinished() {
                if (this.textSize > 1) {
                    TabLayout tabLayout = getBinding().tabs;
                    TabTextSizes.Companion.applyScale(tabLayout, this.textSize);
                }
                // Each fit starts again from 1.
                this.textSize = 1;
            }
        });
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * The settings live only in fields, not in fragment arguments. A fragment built another
         * way has a null loader, and loadTabs then only logs a warning. feedOnlyMode picks
         * FeedOnlyAnalyser; otherwise NewsAnalyser is used.
         */
        public final NewsCateTabFeedFragment newInstance(MsgConfig msgCfg, boolean showInset, boolean feedOnlyMode, boolean assetCfgMode) {
            NewsCateTabFeedFragment fragment = new NewsCateTabFeedFragment();
            fragment.loader = createLoader(msgCfg, assetCfgMode);
            fragment.setMsgCfg(msgCfg);
            fragment.setShowInset(showInset);
            fragment.setFeedOnlyMode(feedOnlyMode);
            if (feedOnlyMode) {
                fragment.setAnalyser(new FeedOnlyAnalyser());
            } else {
                fragment.setAnalyser(new NewsAnalyser(""));
            }
            return fragment;
        }

        public final CateLoaders.Loader createLoader(MsgConfig msgCfg, boolean assetCfgConfig) {
            // With categories disabled, the asset flag is ignored and DefaultCateLoader is
            // returned. With categories enabled, the asset flag picks AssetCateLoader and its
            // absence picks RemoteCateLoader.
            if (!msgCfg.isCateEnabled()) {
                return new DefaultCateLoader("tabOnly");
            } else {
                if (!assetCfgConfig) {
                    return new RemoteCateLoader();
                } else {
                    return new AssetCateLoader();
                }
            }
        }

    }

    /**
     * Paired with setLoadingState, which hides the indicator again after both success and failure.
     */
    public void showLoading() {
        getBinding().cateLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        if (!showInset) {
            getBinding().fitInset.setVisibility(View.GONE);
        }
        // The tabs get top inset padding even when the fitInset view is hidden.
        InsetsPadding.Companion.of(getBinding().tabs).applyPadding(Gravity.TOP);
    }

    @Override
    public NfLayoutTabNewsFeedListBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        return NfLayoutTabNewsFeedListBinding.inflate(inflater, group, false);
    }


    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.tag("LockScreen").info("cate tab fragment: " + hashCode());
    }


    @Override
    public void onResume() {
        super.onResume();
        // A load starts only when no subscription is live and the tab bar is empty. A resume
        // during a running load falls through instead of starting a second one.
        if (disposable == null || disposable.isDisposed()) {
            if (getBinding().tabs.getTabCount() <= 0) {
                loadTabs();
                return;
            }
        }
        ViewPager2 pager = getBinding().pagers;
        // createAdapter returns null before any data arrives, so the pager stays without an
        // adapter until createFeedTabs runs.
        if (pager.getAdapter() == null) {
            pager.setAdapter(createAdapter());
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        ViewPager2 pager = getBinding().pagers;
        // Drops the pages' adapter; the next onResume rebuilds it from cateData.
        pager.setAdapter(null);
    }

    public final void createFeedTabs(List<NewsCate> data) {
        AppLog.tag("LockScreen").debug("on create feed tabs: " + data.size());
        TabLayout tabLayout = getBinding().tabs;
        // Clearing first keeps a reload from adding a second set of tabs.
        tabLayout.removeAllTabs();
        List<NewsCate> bindTabDatas = new ArrayList<>();
        for (NewsCate item : data) {
            // Only items with isShow set become tabs, so position i in tabList matches tab i.
            if (item.isShow()) {
                bindTabDatas.add(item);
            }
        }
        Iterator<NewsCate> it = bindTabDatas.iterator();
        while (it.hasNext()) {
            NewsCate cate = it.next();
            tabLayout.addTab(tabLayout.newTab().setText(cate.getName()));
        }
        tabList = bindTabDatas;

        // The listener removes itself on its first layout, so fitting runs once per call, after
        // the new tabs have been measured. reset clears the previous fit before fit runs.
        getBinding().tabs.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int
                    oldLeft, int oldTop, int oldRight, int oldBottom) {
                view.removeOnLayoutChangeListener(this);
                tabHelper.reset();
                tabHelper.fit(getBinding().tabs);
            }
        });

        // The adapter reads this same filtered list, so page i shows the category of tab i.
        cateData.getAndSet(tabList);

        // Attaching the adapter and the two-way pager/tab sync is deferred through
        // ViewReadyRunner, so the binding views exist when they run.
        Runnable setup = new Runnable() {
            @Override
            public final void run() {
                NewsCatePagerAdapter adapter = createAdapter();
                getBinding().pagers.setAdapter(adapter);
                TabLayout tabLayout = getBinding().tabs;
                getBinding().pagers.registerOnPageChangeCallback(new TabPageChangeCallback(tabLayout));
                tabLayout.addOnTabSelectedListener(new PagerTabSelectedListener(getBinding().pagers));
            }

        };
        new ViewReadyRunner(this).post(setup);
    }

    public final NewsCatePagerAdapter createAdapter() {
        if (cateData.get() == null) {
            return null;
        }
        return new NewsCatePagerAdapter(getChildFragmentManager(), getLifecycle(), cateData.get(), FragmentScopes.of(this), msgCfg, feedOnlyMode);
    }

    public final void loadTabs() {
        CateLoaders.Loader loader = this.loader;
        if (loader == null) {
            AppLog.tag("LockScreen").warn("cate tab loader is null");
            return;
        }
        showLoading();
        // doOnNext comes before observeOn, so the analyser sees each list on the loader's emission
        // thread, while the subscriber and doFinally run on the main thread. doFinally clears
        // disposable on completion, error or disposal, which lets onResume's check start a new
        // load.
        disposable = loader.load()
                .doOnNext(getAnalyser())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        disposable = null;
                    }
                })
                .subscribe(new Consumer<List<NewsCate>>() {
                              @Override
                              public final void accept(List<NewsCate> data) {
                                  // Tabs are built before the indicator is hidden.
                                  onCateListLoaded(NewsCateTabFeedFragment.this, data);
                                  setLoadingState(false, null);
                              }
                          }
                        , new Consumer<Throwable>() {
                              @Override
                              public final void accept(Throwable error) {
                                  AppLog.error(error, "load news feed cate error");
                                  // On failure no tabs exist, so the next onResume finds an empty
                                  // tab bar with no live load and tries again.
                                  setLoadingState(true, error);
                                  getAnalyser().onLoadFailed();
                              }
                          }
                );
    }

    /**
     * Both arguments are ignored; success and failure alike just hide the indicator.
     */
    public void setLoadingState(boolean failed, Throwable throwable) {
        getBinding().cateLoading.setVisibility(View.GONE);
    }

    public final NewsFeeds.Analyser getAnalyser() {
        return analyser;
    }

    public final void setAnalyser(NewsFeeds.Analyser analyser) {
        this.analyser = analyser;
    }

    public final void setMsgCfg(MsgConfig msgCfg) {
        this.msgCfg = msgCfg;
    }

    public final void setShowInset(boolean showInset) {
        this.showInset = showInset;
    }

    public final void setFeedOnlyMode(boolean feedOnlyMode) {
        this.feedOnlyMode = feedOnlyMode;
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running stops with the view; onResume starts it again on the new view.
        if (disposable != null) {
            // Disposing runs doFinally, which sets disposable back to null.
            disposable.dispose();
        }
        clearCache();
    }

    /**
     * A static bridge used by the load subscriber; the raw list goes straight to createFeedTabs.
     */
    public static final void onCateListLoaded(NewsCateTabFeedFragment fragment,
                                              List list) {
        fragment.createFeedTabs(list);
    }

}
