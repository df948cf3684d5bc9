/*
 * Drives the home screen's cleaning header from the shared entity record. observeViewModel watches
 * the EntityPool's live value and, by its type, redraws the header into one of three states: each
 * swaps the visible layout, the button text and colour, and a background built from the record's
 * size, and two of them also show a size readout. A click on the main button or the scanning area
 * reads the same record again, so one listener either clears the cache during a scan, opens the
 * result, or starts a scan after a storage permission check. The state methods share the animator
 * and guide view fields, and start, stop or replace them as the state changes.
 */
package app.clean.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mckj.baselib.view.anim.BaseAnimator;
import com.mckj.baselib.view.selector.SelectorImageView;

import app.core.base.anim.ScanAnimatorFactory;
import app.core.base.ui.fragment.BaseHomeFragment;
import app.core.base.util.DensityHelper;
import app.core.base.util.ResHelper;
import app.core.common.view.Router;
import app.core.common.view.SettingsNavigator;
import app.core.common.view.ViewClickExt;
import app.core.feature.clean.R;
import app.core.feature.clean.databinding.CleanHomeBinding;
import app.core.guide.state.CleanStateData;
import app.junk.ui.gradient.SizeGradientHolder;
import app.clean.tracking.EventTracker;
import app.cleanup.ui.home.BaseHomeViewModel;
import app.entity.core.model.EntityRecord;
import app.entity.pool.EntityPool;
import app.lib.storage.file.size.util.SizeFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds to CleanHomeBinding and a CleanHomeViewModel that is scoped to the host activity, and
 * fills in the base fragment's hooks for layout, listeners and observers.
 */
public final class ScanCleanFragment extends BaseHomeFragment<CleanHomeBinding, CleanHomeViewModel> {
    /**
     * Null until the first scanning state creates it, then reused; the idle and one-key states
     * check for null before stopping it.
     */
    public BaseAnimator animator;

    /**
     * Guide view anchored to the main button in the idle state; the one-key state sets it to null,
     * and each time it is replaced the old one is passed to attachView first.
     */
    public View guideView;
    /**
     * Each lazy builds its object on first get through the singleton factories at the bottom of
     * the class, so each fragment keeps one gradient holder and one state object.
     */
    public final Lazy gradientColors = LazyKt.lazy(GradientColorsFactory.INSTANCE);
    public final Lazy defaultState = LazyKt.lazy(DefaultStateFactory.INSTANCE);
    // Type 1: scanning, type 2: scan finished, otherwise nothing scanned yet
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            EntityRecord entityRecord = EntityPool.Companion.getInstance().getPool().getValue();
            if (entityRecord != null) {
                int type = entityRecord.getType();
                if (type != 1) {
                    if (type != 2) {
                        if (Intrinsics.areEqual(view, ScanCleanFragment.this.getMBinding().contentSmartBtn)) {
                            EventTracker.INSTANCE.trackHomeCleanClick();
                        } else if (Intrinsics.areEqual(view, ScanCleanFragment.this.getMBinding().scanningLayout)) {
                            EventTracker.INSTANCE.trackHomeIconCleanClick();
                        }
                        // Without storage permission no scan starts; the view model is asked to
                        // request the permission from the host activity instead.
                        if (getMViewModel().hasStoragePermission(requireContext())) {
                            ScanCleanFragment.this.getMViewModel().scanJunk();
                        } else {
                            getMViewModel().requestStoragePermission(requireActivity());
                        }
                    } else {
                        if (Intrinsics.areEqual(view, ScanCleanFragment.this.getMBinding().contentSmartBtn)) {
                            EventTracker.INSTANCE.trackHomeCleanCleanClick();
                        } else if (Intrinsics.areEqual(view, ScanCleanFragment.this.getMBinding().scanningLayout)) {
                            EventTracker.INSTANCE.trackHomeCleanIconCleanClick();
                        }
                        getMViewModel().openJunkResult(requireContext());
                    }
                } else {
                    // While a scan runs, a click clears the junk cache and nothing is tracked.
                    ScanCleanFragment.this.getMViewModel().clearJunkCache();
                }
            }
        }
    };

    /**
     * Shows a finished scan with the same layout and size readout as the scanning state, but stops
     * the animator and anchors a guide view to the button. For a record of size S, the background,
     * the size text and the unit text all come from S.
     */
    public final void showIdleState(EntityRecord entityRecord) {
        getMBinding().rootLayout.setBackground(getGradientColors().createDrawable(entityRecord.getSize()));
        getMBinding().scanLayout.setVisibility(View.GONE);
        getMBinding().scanningLayout.setVisibility(View.VISIBLE);
        CleanHomeBinding cleanHomeBinding = getMBinding();
        Button button = cleanHomeBinding.contentSmartBtn;
        button.setText("立即清理");
        button.setTextColor(ResHelper.INSTANCE.getColor(R.color.DataTextSel));
        cleanHomeBinding.scanningDescTv.setText("查看垃圾详情 >");
        SizeFormatter sizeFormatter = SizeFormatter.INSTANCE;
        cleanHomeBinding.scanningSizeTv.setText(sizeFormatter.formatSize(entityRecord.getSize()));
        cleanHomeBinding.scanningUnitTv.setText(sizeFormatter.formatUnit(entityRecord.getSize()));
        BaseAnimator baseAnimator = this.animator;
        if (baseAnimator != null) {
            baseAnimator.stop();
        }
        View smartBtn = getMBinding().contentSmartBtn;
        // The guide view is placed relative to the button, so it needs the button's layout first
        if (ViewCompat.isLaidOut(smartBtn) && !smartBtn.isLayoutRequested()) {
            // The button is already laid out, so the guide is built at once, with 36dp and 10dp
            // converted to pixels by DensityHelper.
            getDefaultState().attachView(this.guideView);
            this.guideView = CleanStateData.createGuideView$default(getDefaultState(), getMBinding().rootLayout,
                    getMBinding().contentSmartBtn, DensityHelper.INSTANCE.dpToPx(36.0f), DensityHelper.INSTANCE.dpToPx(10.0f), 0.0f, 16, null);
            return;
        }
        // Otherwise the guide waits for the next layout pass; the listener removes itself first,
        // so it builds the guide once rather than on every later layout change.
        smartBtn.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                ScanCleanFragment.this.getDefaultState().attachView(ScanCleanFragment.this.guideView);
                guideView = CleanStateData.createGuideView$default(getDefaultState(), getMBinding().rootLayout,
                        getMBinding().contentSmartBtn, DensityHelper.INSTANCE.dpToPx(36.0f), DensityHelper.INSTANCE.dpToPx(10.0f), 0.0f, 16, null);
            }
        });
    }

    @Override
    public void onScanReset() {
        // Only sends the clean-screen show event.
        EventTracker.INSTANCE.trackCleanShow();
    }

    /**
     * Shows a running scan with the live size. Because it can run on every record update, it
     * creates the animator only once and after that restarts it only when it is not running.
     */
    public final void showScanningState(EntityRecord entityRecord) {
        getMBinding().rootLayout.setBackground(getGradientColors().createDrawable(entityRecord.getSize()));
        getMBinding().scanLayout.setVisibility(View.GONE);
        getMBinding().scanningLayout.setVisibility(View.VISIBLE);
        CleanHomeBinding cleanHomeBinding = getMBinding();
        Button button = cleanHomeBinding.contentSmartBtn;
        button.setText("停止扫描");
        button.setTextColor(ResHelper.INSTANCE.getColor(R.color.DataTextSel));
        cleanHomeBinding.scanningDescTv.setText("正在扫描中");
        SizeFormatter sizeFormatter = SizeFormatter.INSTANCE;
        cleanHomeBinding.scanningSizeTv.setText(sizeFormatter.formatSize(entityRecord.getSize()));
        cleanHomeBinding.scanningUnitTv.setText(sizeFormatter.formatUnit(entityRecord.getSize()));
        BaseAnimator baseAnimator = this.animator;
        if (baseAnimator == null) {
            // The animator is tied to the view lifecycle, and this first call returns without
            // calling start.
            this.animator = ScanAnimatorFactory.INSTANCE.create(getMBinding().scanningIv, getViewLifecycleOwner().getLifecycle());
            return;
        }
        if (baseAnimator == null || baseAnimator.isRunning()) {
            return;
        }
        BaseAnimator.start$default(baseAnimator, 0L, 1, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cleanup_fragment_home_header;
    }

    @Override
    public void initListeners() {
        SelectorImageView selectorImageView = getMBinding().titleRemindIv;
        ViewClickExt.setSafeClick(selectorImageView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                EventTracker.INSTANCE.trackHomeAuthorityClick();
                Context requireContext = ScanCleanFragment.this.requireContext();
                Router.open(requireContext, "/cleanup/fragment/point");
            }
        });
        View view = getMBinding().titleRemindIv;
        // The icon is hidden right after its handler is set, so that handler runs only if the view
        // is made visible later.
        view.setVisibility(View.GONE);
        TextView textView = getMBinding().scanningDescTv;
        ViewClickExt.setSafeClick(textView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                BaseHomeViewModel viewModel = ScanCleanFragment.this.getMViewModel();
                Context requireContext = ScanCleanFragment.this.requireContext();
                viewModel.openJunkDetail(requireContext);
            }
        });
        Button button = getMBinding().contentSmartBtn;
        ViewClickExt.setSafeClickListener(button, this.clickListener);
        ConstraintLayout constraintLayout = getMBinding().scanningLayout;
        ViewClickExt.setSafeClickListener(constraintLayout, this.clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup);
        LinearLayout linearLayout = getMBinding().titleLayout.headerLayout;
        linearLayout.setBackgroundResource(android.R.color.transparent);
        Toolbar toolbar = getMBinding().titleLayout.toolbar;
        toolbar.setNavigationIcon(null);
        toolbar.setTitle(ResHelper.INSTANCE.getString(R.string.app_name));
        SelectorImageView selectorImageView = getMBinding().titleSettingIv;
        ViewClickExt.setSafeClick(selectorImageView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                EventTracker.INSTANCE.trackSetupClick("home");
                SettingsNavigator navigator = SettingsNavigator.INSTANCE;
                Context requireContext = ScanCleanFragment.this.requireContext();
                navigator.open(requireContext);
            }
        });
        return onCreateView;
    }

    public final SizeGradientHolder getGradientColors() {
        // The cast is needed because the Lazy field is untyped; the holder is built on the first
        // call.
        return (SizeGradientHolder) this.gradientColors.getValue();
    }

    public final CleanStateData getDefaultState() {
        // The cast is needed because the Lazy field is untyped; the state object is built on the
        // first call.
        return (CleanStateData) this.defaultState.getValue();
    }

    @Override
    public CleanHomeViewModel createViewModel() {
        // The activity is the owner, so fragments of the same activity that ask for
        // CleanHomeViewModel get the same instance; HomeViewModelFactory builds it the first time.
        return new ViewModelProvider(requireActivity(), new HomeViewModelFactory()).get(CleanHomeViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // super runs first so the base observers stay registered.
        super.observeViewModel();
        // Observing with the view lifecycle owner stops updates once the fragment's view is
        // destroyed.
        EntityPool.Companion.getInstance().getPool().observe(getViewLifecycleOwner(), new Observer<EntityRecord>() {
            @Override
            public final void onChanged(EntityRecord entityRecord) {
                // Type 1 goes to scanning and 2 to idle; any other value, such as 0, falls through
                // to the one-key state.
                int type = entityRecord.getType();
                if (type != 1) {
                    if (type != 2) {
                        showOneKeyState(entityRecord);
                    } else {
                        showIdleState(entityRecord);
                    }
                } else {
                    showScanningState(entityRecord);
                }
            }
        });
    }

    /**
     * Resets to the not-scanned screen: the background comes from size 0 and the record's own size
     * is not read, and the scan layout replaces the scanning layout.
     */
    public final void showOneKeyState(EntityRecord entityRecord) {
        getMBinding().rootLayout.setBackground(getGradientColors().createDrawable(0L));
        getMBinding().scanLayout.setVisibility(View.VISIBLE);
        getMBinding().scanningLayout.setVisibility(View.GONE);
        CleanHomeBinding cleanHomeBinding = getMBinding();
        Button button = cleanHomeBinding.contentSmartBtn;
        button.setText("一键清理");
        button.setTextColor(ResHelper.INSTANCE.getColor(R.color.DataTextNor));
        cleanHomeBinding.scanDescTv.setText("垃圾清理，手机更快速");
        BaseAnimator baseAnimator = this.animator;
        if (baseAnimator != null) {
            baseAnimator.stop();
        }
        // The guide view is passed to attachView and then dropped, so the next idle state builds a
        // new one.
        getDefaultState().attachView(this.guideView);
        this.guideView = null;
    }

    /**
     * Singleton factory behind the defaultState lazy; invoke runs once per fragment, when
     * getDefaultState is first called.
     */
    public static final class DefaultStateFactory extends Lambda<CleanStateData> implements Function0<CleanStateData> {
        public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

        public DefaultStateFactory() {
            super(0);
        }

        @Override
        public final CleanStateData invoke() {
            return new CleanStateData(null, null, false, 7, null);
        }
    }

    /**
     * Singleton factory behind the gradientColors lazy; it gives SizeGradientHolder two int arrays
     * of two colours each, from which createDrawable builds the background for a size.
     */
    public static final class GradientColorsFactory extends Lambda<SizeGradientHolder> implements Function0<SizeGradientHolder> {
        public static final GradientColorsFactory INSTANCE = new GradientColorsFactory();

        public GradientColorsFactory() {
            super(0);
        }

        @Override
        public final SizeGradientHolder invoke() {
            return new SizeGradientHolder(new int[]{(int) 4279818606L, (int) 4283757215L}, new int[]{(int) 4294926849L, (int) 4294878749L});
        }
    }
}
