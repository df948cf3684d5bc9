/*
 * Data binding class for the landing-guide list item. The constructor finds its image, button,
 * name and description views by id, and bind wraps an already inflated root without inflating
 * anything.
 */
package com.app.sceneslib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.sceneslib.R;

/** Binding of layout scenes_item_landing_guide (no variables). */
public class ScenesItemLandingGuideBinding extends ViewDataBinding {
    public final ImageView itemIv;
    public final TextView itemBtn;
    public final TextView itemNameTv;
    public final TextView itemDescTv;

    protected ScenesItemLandingGuideBinding(View root) {
        // Passes no binding component and zero observed fields, since the layout declares no
        // variables.
        super(null, root, 0);
        itemIv = root.findViewById(R.id.item_iv);
        itemBtn = root.findViewById(R.id.item_btn);
        itemNameTv = root.findViewById(R.id.item_name_tv);
        itemDescTv = root.findViewById(R.id.item_desc_tv);
    }

    public static ScenesItemLandingGuideBinding bind(View root) {
        return new ScenesItemLandingGuideBinding(root);
    }
}
