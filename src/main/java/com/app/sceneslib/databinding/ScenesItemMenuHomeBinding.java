/*
 * Data binding class for a home menu item. The constructor looks up the icon, name and tip views
 * by id, and bind wraps an already inflated root.
 */
package com.app.sceneslib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sceneslib.R;

/** Binding of layout scenes_item_menu_home (no variables). */
public class ScenesItemMenuHomeBinding extends ViewDataBinding {
    public final ImageView menuIv;
    public final TextView menuNameTv;
    public final TextView menuTipTv;

    protected ScenesItemMenuHomeBinding(View root) {
        // No binding component and no observed fields, since nothing here is bound to data.
        super(null, root, 0);
        menuIv = root.findViewById(R.id.menu_iv);
        menuNameTv = root.findViewById(R.id.menu_name_tv);
        menuTipTv = root.findViewById(R.id.menu_tip_tv);
    }

    public static ScenesItemMenuHomeBinding bind(View root) {
        return new ScenesItemMenuHomeBinding(root);
    }
}
