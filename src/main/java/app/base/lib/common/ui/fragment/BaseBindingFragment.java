package app.base.lib.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose view comes from a binding. The binding is kept from onCreateView on, so it can
 * still be read after the view is destroyed.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {
    private B binding;

    public B getBinding() {
        return binding;
    }

    public abstract B createBinding(LayoutInflater inflater, ViewGroup group);

    /** Called once the view is created. */
    public abstract void initViews();

    /** Drops what the page cached for its view. */
    public void clearCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        // The binding's root becomes the fragment's view, so the binding is made here, once per
        // view.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, e.g. again when the fragment comes back from the back stack.
        initViews();
    }
}
