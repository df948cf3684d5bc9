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
        // Deferred one frame so the binding exists; calling before createContentView throws on the
        // unset binding.
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                BindingFragment.this.getBinding().setLifecycleOwner(BindingFragment.this);
            }
        });
    }

    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        // Reading binding before createContentView or after it was never set throws instead of
        // returning null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // The view comes from the binding, not from a layout resource.
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after the view is created, so the binding is set when the frame callback fires.
        bindFragment();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before detaching the lifecycle owner so no observer updates a torn-down view.
        super.onDestroyView();
        T t = this.binding;
        if (t != null) {
            t.unbind();
            T t2 = this.binding;
            if (t2 != null) {
                t2.setLifecycleOwner(null);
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
        T t = this.binding;
        if (t != null) {
            // Flushes bindings queued while paused so the view is current on first visible frame.
            t.executePendingBindings();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        T createBinding = createBinding(layoutInflater, viewGroup);
        // Stored before use so getBinding works for the rest of the view lifetime.
        this.binding = createBinding;
        if (createBinding != null) {
            return createBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
