/*
 * Data binding class for a jump menu item. The root itself serves as the item layout, the icon,
 * name and description views are found by id, and the bound MenuJumpItem is held in a plain field.
 */
package com.app.sceneslib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.model.menu.MenuJumpItem;
import com.app.sceneslib.R;

/** Binding of layout scenes_item_menu_jump, with variable item. */
public class ScenesItemMenuJumpBinding extends ViewDataBinding {
    public final View itemJumpLayout;
    public final ImageView itemJumpIv;
    public final TextView itemBusinessNameTv;
    public final TextView itemBusinessDescTv;
    private MenuJumpItem item;

    protected ScenesItemMenuJumpBinding(View root) {
        super(null, root, 0);
        itemJumpLayout = root;
        itemJumpIv = root.findViewById(R.id.item_jump_iv);
        itemBusinessNameTv = root.findViewById(R.id.item_business_name_tv);
        itemBusinessDescTv = root.findViewById(R.id.item_business_desc_tv);
    }

    public static ScenesItemMenuJumpBinding bind(View root) {
        return new ScenesItemMenuJumpBinding(root);
    }

    public MenuJumpItem getItem() {
        return item;
    }

    /**
     * Only stores the item; this setter writes to no view.
     */
    public void setItem(MenuJumpItem item) {
        this.item = item;
    }
}
