/*
 * Builds the fragment's view from createBinding and keeps the binding only from onCreateView until
 * onDestroyView.
 */
package app.base.kit.core.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** Fragment whose view is the root of the binding made by createBinding; the binding lives with the view. */
public abstract class BaseVBFragment<VB extends ViewBinding> extends Fragment {
    private VB binding;

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Returns null before onCreateView and after onDestroyView, so read it only while the view
     * exists.
     */
    public VB getBinding() {
        return binding;
    }

    /**
     * This is an empty hook that subclasses may override.
     */
    public void clearViewCache() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createBinding must not return null, because its root is read at once and returned as the
        // fragment's view.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after super lets the destroyed views be collected while the
        // fragment itself lives on, for example on the back stack.
        binding = null;
    }
}
