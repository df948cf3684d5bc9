/*
 * Fragment base whose content view comes from a data-binding object. createContentView stores what
 * the subclass's createBinding returns and uses its root as the view. onActivityCreated then
 * schedules the fragment as the binding's lifecycle owner, onResume flushes pending bindings, and
 * onDestroyView unbinds and drops the owner. Each step throws an uninitialized-property exception
 * if binding is still unset.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<T extends ViewDataBinding> extends BaseScreen {
    public HashMap _$_findViewCache;
    public T binding;

    // Attaches this fragment as lifecycle owner of the binding on the next frame.
    public final void bindFragment() {
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                // This runs on the next frame, so binding is read then; if it is unset at that
                // moment the callback throws.
                BindingFragment.this.getBinding().setLifecycleOwner(BindingFragment.this);
            }
        });
    }

    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Throws instead of returning null, so callers never see an unset binding.
     */
    public final T getBinding() {
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // The view comes from the binding, not from a layout resource.
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        T binding = this.binding;
        if (binding != null) {
            binding.unbind();
            T afterUnbind = this.binding;
            if (afterUnbind != null) {
                // Clearing the owner after unbind stops the binding from following this fragment's
                // lifecycle once the view is gone.
                afterUnbind.setLifecycleOwner(null);
                clearViewCache();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        T binding = this.binding;
        if (binding != null) {
            // Applies queued binding updates at once rather than waiting for the next frame.
            binding.executePendingBindings();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        T created = createBinding(layoutInflater, viewGroup);
        // The field is assigned before the check, so a null from createBinding stays stored and
        // the call throws.
        this.binding = created;
        if (created != null) {
            return created.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
