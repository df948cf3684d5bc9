/*
 * Inflates cs_layout_card_screen and looks up its battery text, battery bar, setting icon and
 * pager once by id, so callers use plain fields; getRoot returns the inflated view.
 */
package app.lockscreen.feature.cardscreen.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.lockscreen.feature.cardscreen.ui.R;

/** View binding of layout cs_layout_card_screen. */
public final class CsLayoutCardScreenBinding implements ViewBinding {
    private final View root;
    public final TextView tvBatteryPercent;
    public final ProgressBar pbBattery;
    public final ImageView setting;
    public final ViewPager2 autoScrollView;

    private CsLayoutCardScreenBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so a field can be null in that
        // case.
        tvBatteryPercent = root.findViewById(R.id.tv_battery_percent);
        pbBattery = root.findViewById(R.id.pb_battery);
        setting = root.findViewById(R.id.setting);
        autoScrollView = root.findViewById(R.id.auto_scroll_view);
    }

    public static CsLayoutCardScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself rather than the parent;
        // addView attaches it afterwards, and a null parent throws there when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.cs_layout_card_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CsLayoutCardScreenBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
