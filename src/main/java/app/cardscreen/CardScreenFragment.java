/*
 * Hosts the card screen page: it inflates its layout through createBinding and, once the activity
 * exists, wires the settings popup, the battery readout, a timed auto-scroller and a child
 * AdCardsFragment, then reports a show event. The battery value comes from a lazily built
 * CardScreenViewModel observed with the view lifecycle, and the scroller runs only between the
 * view's resume and pause. The popup's close item leads to a confirmation dialog that disables the
 * feature in CardScreenConfig and finishes the hosting BaseActivity without a transition
 * animation.
 */
package app.cardscreen;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import app.arch.lifecycle.LifecycleCallback;
import app.arch.lifecycle.LifecycleUtils;
import app.core.log.AppLog;
import app.base.kit.core.common.ui.BaseActivity;
import app.base.kit.core.ui.page.BaseVBFragment;
import app.lockscreen.feature.cardscreen.core.CardScreenConfig;
import app.lockscreen.feature.cardscreen.core.CardScreenViewModel;
import ads.popup.click.PopupAd;
import app.lockscreen.feature.cardscreen.home.ads.AdCardsFragment;
import app.lockscreen.feature.cardscreen.ui.R;
import app.lockscreen.feature.cardscreen.ui.databinding.CsLayoutCardScreenBinding;
import app.lockscreen.feature.stats.StatsReporter;
import app.widget.loop.AutoScroller;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardScreenFragment extends BaseVBFragment<CsLayoutCardScreenBinding> {

    /**
     * Holds the newInstance factory.
     */
    public static final Companion INSTANCE = new Companion(null);
    /**
     * Null unless assigned elsewhere; clearViewCache tolerates that.
     */
    public HashMap viewCache;

    /**
     * Built on the first getViewModel call, which needs the fragment attached to a context.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(
      new ViewModelInitializer());

    /**
     * Static forwarder used by the popup's close item to open the confirmation dialog.
     */
    public static final void confirmCloseFrom(CardScreenFragment cardScreenFragment) {
        cardScreenFragment.showCloseConfirmDialog();
    }

    /**
     * Static forwarder used by the Runnable posted in onActivityCreated.
     */
    public static final void postShowSettingsPopup(CardScreenFragment cardScreenFragment, ImageView view) {
        cardScreenFragment.showSettingsPopup(view);
    }

    public final void addAdCardsFragment() {
        // A restored page keeps its AdCardsFragment, so one is added only when none is there.
        if (getChildFragmentManager().findFragmentByTag("AdCardsFragment") != null) {
            return;
        }
        // Tagging with the same name the lookup above uses is what lets later calls find this
        // fragment.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.container, AdCardsFragment.Companion.newInstance(), "AdCardsFragment");
        // commit schedules the transaction, so the child appears in R.id.container on a later pass
        // of the main thread.
        transaction.commit();
    }

    public final void observeBattery() {
        // The observer is tied to the view lifecycle owner, so updates stop once the view is
        // destroyed and do not reach a stale binding.
        getViewModel().attach(this);
        getViewModel().getBatteryLevel().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer level) {
                // A null level counts as 0, and only a positive level touches the views, so 0 or
                // null leaves the label and bar as they were. Example: level 57 shows "57%" and
                // sets the bar progress to 57.
                int percent = 0;
                if (level != null) {
                    percent = level;
                }
                if (percent > 0) {
                    TextView textView = CardScreenFragment.this.getBinding().tvBatteryPercent;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvBatteryPercent");
                    textView.setText(percent + "%");
                    textView.setVisibility(View.VISIBLE);
                    ProgressBar progressBar = CardScreenFragment.this.getBinding().pbBattery;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbBattery");
                    progressBar.setProgress(percent);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void showCloseConfirmDialog() {
        // Uses the AppCompat light alert theme explicitly rather than the activity's theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(R.string.Sure_Close_Card_Screen);
        builder.setMessage(R.string.Sure_Close_Card_Screen_Hint);
        builder.setPositiveButton(R.string.yes_zh, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The feature is switched off before the page closes, so the setting changes even
                // when the host is not a BaseActivity and nothing is finished.
                CardScreenConfig.INSTANCE.setEnabled(false);
                FragmentActivity activity = CardScreenFragment.this.getActivity();
                // Any other host type becomes null and is left open.
                if (!(activity instanceof BaseActivity)) {
                    activity = null;
                }
                BaseActivity host = (BaseActivity) activity;
                if (host != null) {
                    host.finishPage();
                    // Zero for both animation resources removes the exit transition.
                    host.overridePendingTransition(0, 0);
                }
            }
        });
        // The shared no-op listener means the negative button only closes the dialog.
        builder.setNegativeButton(R.string.no_zh, NoOpDialogClickListener.INSTANCE);
        builder.show();
    }

    public final void showSettingsPopup(final ImageView view) {
        // Without an attached context the method returns without building a popup or setting a
        // listener on the anchor.
        if (getContext() != null) {
            final PopupAd popup = PopupAd.create();
            // The popup is built once per call and reused by every later tap on the anchor.
            popup.setOutsideDismiss(false);
            popup.setContentView(requireContext(), R.layout.cs__popupwindow_settings);
            popup.setFocusable(true);
            popup.setClickListener(new PopupAd.ClickListener() {
                @Override
                public final void onViewCreated(View contentView, final PopupAd popupAd) {
                    contentView.findViewById(R.id.pw_item_close_cardscreen)
                            .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            AppLog.tag("LockScreen").d("cardScreen clickCloseCardScreen");
                            popupAd.dismiss();
                            CardScreenFragment.confirmCloseFrom(CardScreenFragment.this);
                        }
                    });
                }
            });
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public final void onDismiss() {
                    AppLog.tag("LockScreen").d("cardScreen onDismiss: mSettingsPop");
                    // The anchor was disabled when the popup opened; it is re-enabled 200 ms after
                    // dismissal, so taps on it during that delay are ignored.
                    view.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            view.setEnabled(true);
                        }
                    }, 200L);
                }
            });
            popup.apply();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Tapping the anchor toggles the popup: a closed popup is shown against the
                    // anchor and the anchor is disabled, and an open one is dismissed, which
                    // schedules re-enabling through the dismiss listener.
                    if (!popup.isShowing()) {
                        AppLog.tag("LockScreen").d("cardScreen SettingsPop show");
                        popup.showAtAnchor(view, 2, 0);
                        view.setEnabled(false);
                        return;
                    }
                    AppLog.tag("LockScreen").d("cardScreen SettingsPop dismiss");
                    popup.dismiss();
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        AppLog.d("CardScreenFragment created");
        ImageView imageView = getBinding().setting;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.setting");
        // Posting defers the popup setup until the anchor's message queue runs the task, after
        // this callback has returned.
        imageView.post(new Runnable() {
            @Override
            public final void run() {
                if (imageView != null) {
                    CardScreenFragment.postShowSettingsPopup(CardScreenFragment.this, imageView);
                }
            }
        });
        observeBattery();
        // A new scroller is made each time this runs and advances every 2800 ms while started.
        final AutoScroller timer = new AutoScroller();
        timer.setInterval(2800L);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
        // Only pause and resume do anything here; the other callbacks keep the interface's default
        // behaviour.
        LifecycleUtils.observe(lifecycle, new LifecycleCallback() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                LifecycleCallback.DefaultImpls.onCreate(this, owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                LifecycleCallback.DefaultImpls.onStart(this, owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                LifecycleCallback.DefaultImpls.onStop(this, owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                LifecycleCallback.DefaultImpls.onDestroy(this, owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                // Stopping on pause and restarting on resume keeps scrolling limited to the time
                // the view is in the foreground.
                timer.stop();
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                // The binding is read at resume time, so the scroller drives the current
                // autoScrollView.
                timer.start(CardScreenFragment.this.getBinding().autoScrollView);
            }
        });
        // Reported each time onActivityCreated runs for this fragment.
        StatsReporter.INSTANCE.onEvent("B_lock_card_screen_show");
        // Added last, after the page's own views are wired.
        addAdCardsFragment();
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Returns a new fragment with no arguments set.
         */
        public final CardScreenFragment newInstance() {
            return new CardScreenFragment();
        }

        /**
         * Forwards to the no-argument constructor; the marker parameter is unused.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public CsLayoutCardScreenBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment machinery, not the inflater, adds the root
        // to the container.
        CsLayoutCardScreenBinding inflated = CsLayoutCardScreenBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "CsLayoutCardScreenBindin\u2026flater, container, false)");
        return inflated;
    }

    public final CardScreenViewModel getViewModel() {
        // The first call runs ViewModelInitializer; later calls return that same instance for this
        // fragment.
        return (CardScreenViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base class tears the view down, so cached entries do not outlive the
        // view.
        clearViewCache();
    }

    /**
     * Factory run by viewModelLazy; it builds the view model directly from the context, so each
     * fragment instance holds its own.
     */
    public final class ViewModelInitializer extends Lambda<CardScreenViewModel> implements Function0<CardScreenViewModel> {

        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public final CardScreenViewModel invoke() {
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // view model is first requested.
            Context requireContext = CardScreenFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            return new CardScreenViewModel(requireContext);
        }
    }
}
