/*
 * Inflates the landing-page layout and resolves its child views once into final fields, so callers
 * use them without repeated lookups.
 */
package app.common.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.glhandroiddwn.ujctsoptic.fld.R;

/**
 * View binding of layout land_page_view.
 */
public final class LandPageViewBinding {
    private final View rootView;
    public final FrameLayout media;
    public final View adBadge;
    public final TextView title;
    public final ImageView logo;
    public final TextView btnActionTip;

    /**
     * Each lookup gives null when the layout has no view with that id.
     */
    private LandPageViewBinding(View rootView) {
        this.rootView = rootView;
        this.media = rootView.findViewById(R.id.media);
        this.adBadge = rootView.findViewById(R.id.ad_badge);
        this.title = rootView.findViewById(R.id.title);
        this.logo = rootView.findViewById(R.id.logo);
        this.btnActionTip = rootView.findViewById(R.id.btn_action_tip);
    }

    public View getRoot() {
        return rootView;
    }

    public static LandPageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so parent only supplies layout params; when attachToParent
        // is set, the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.land_page_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LandPageViewBinding(root);
    }
}
