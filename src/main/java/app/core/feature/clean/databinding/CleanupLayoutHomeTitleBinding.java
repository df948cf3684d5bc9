/*
 * Binds the included title layout: its root serves as the header and the toolbar is looked up
 * inside it.
 */
package app.core.feature.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.core.feature.clean.R;

/** Binding of the included layout cleanup_layout_home_title; its root is the header layout. */
public class CleanupLayoutHomeTitleBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final Toolbar toolbar;

    protected CleanupLayoutHomeTitleBinding(View root) {
        super(null, root, 0);
        // The cast requires the included layout's root to be a LinearLayout; any other root type
        // throws ClassCastException.
        headerLayout = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static CleanupLayoutHomeTitleBinding bind(View root) {
        return new CleanupLayoutHomeTitleBinding(root);
    }
}
