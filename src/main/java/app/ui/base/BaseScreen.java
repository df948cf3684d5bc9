/*
 * Base fragment that reacts to a view model's UI state and runs a one-time hook on first resume.
 * onCreate registers the state observer, which routes loading, content and error states to
 * showLoading, hideLoading and showError for subclasses to override. onResume feeds the
 * first-resume flag, and onDestroyView empties the view cache.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import app.common.library.ui.widget.MessageToast;
import app.core.log.AppLog;
import app.framework.core.android.ui.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseScreen extends BaseFragment {
    public HashMap _$_findViewCache;
    public boolean firstResumeDone;

    public static final AppLog.Tagged access$createLogger(BaseScreen screen) {
        return screen.createLogger();
    }

    /**
     * Setting the flag before calling the hook keeps onFirstResume to at most one run per
     * instance, even if the hook itself triggers a resume.
     */
    public final void dispatchFirstResume() {
        if (!this.firstResumeDone) {
            this.firstResumeDone = true;
            onFirstResume();
        }
    }

    public final AppLog.Tagged createLogger() {
        // The tag is the runtime subclass's simple name, so each concrete screen logs under its
        // own name.
        return AppLog.tag(getClass().getSimpleName());
    }

    public final void observeUiState() {
        // The owner is the fragment itself, and onCreate registers it once per instance rather
        // than once per view.
        getViewModel().getUiState().observe(this, new Observer<UiState>() {
            @Override
            public final void onChanged(UiState uiState) {
                // areEqual is null-safe, so a null state, like any other UiState subclass, matches
                // no branch and is ignored.
                if (Intrinsics.areEqual(uiState, LoadingState.INSTANCE)) {
                    BaseScreen.this.showLoading();
                } else if (Intrinsics.areEqual(uiState, ContentState.INSTANCE)) {
                    BaseScreen.this.hideLoading();
                } else if (uiState instanceof ErrorState) {
                    BaseScreen.this.hideLoading();
                    String message = ((ErrorState) uiState).getMessage();
                    // A null message still hides loading but is neither logged nor shown.
                    if (message != null) {
                        BaseScreen.access$createLogger(BaseScreen.this).error(message);
                        BaseScreen.this.showError(message);
                    }
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public abstract BaseViewModel getViewModel();

    public void hideLoading() {
    }

    public void onFirstResume() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; the cast fails otherwise.
        FragmentActivity activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeUiState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchFirstResume();
    }

    public void showError(String errMsg) {
        MessageToast.show$default(MessageToast.INSTANCE, errMsg, null, false, 6, null);
    }

    public void showLoading() {
    }
}
