/*
 * Inflates nf_ad_tmpl_image_text and looks up its image frame, description, icon, button and title
 * once by id into public fields. Unlike CsLayoutCardScreenBinding it does not implement
 * ViewBinding, but it offers the same getRoot and inflate.
 */
package app.lockscreen.feature.cardscreen.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tz.gg.kits.textscale.TextScaleButton;
import com.tz.gg.kits.textscale.TextScaleTextView;

import app.lockscreen.feature.cardscreen.ui.R;

/**
 * View binding of layout nf_ad_tmpl_image_text.
 */
public final class NfAdTmplImageTextBinding {
    private final View rootView;
    public final FrameLayout image1;
    public final TextView desc;
    public final ImageView icon;
    /**
     * findViewById's result is cast to these text-scaling types on assignment, so a different view
     * type under that id fails with ClassCastException.
     */
    public final TextScaleButton btn;
    public final TextScaleTextView title;

    private NfAdTmplImageTextBinding(View rootView) {
        this.rootView = rootView;
        this.image1 = rootView.findViewById(R.id.image1);
        this.desc = rootView.findViewById(R.id.desc);
        this.icon = rootView.findViewById(R.id.icon);
        this.btn = rootView.findViewById(R.id.btn);
        this.title = rootView.findViewById(R.id.title);
    }

    public View getRoot() {
        return rootView;
    }

    public static NfAdTmplImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself; it is added to parent
        // afterwards only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.nf_ad_tmpl_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NfAdTmplImageTextBinding(root);
    }
}
