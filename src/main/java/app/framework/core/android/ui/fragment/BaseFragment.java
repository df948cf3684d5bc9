/*
 * Base fragment that builds its view through createContentView. By default that inflates
 * getLayoutId() into the container without attaching it; subclasses override either method.
 */
package app.framework.core.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Fragment whose view is createContentView(), by default the layout getLayoutId(). */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    /**
     * This does nothing here; it is there for subclasses to override.
     */
    public void clearViewCache() {
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }
}
