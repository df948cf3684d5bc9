/*
 * Binds the home header's views by id once and nests the title layout's own binding; the static
 * bind(View) is the entry point that BaseHomeFragment reaches by reflection, and it returns a new
 * binding each call.
 */
package app.core.feature.clean.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mckj.baselib.view.selector.SelectorImageView;

import app.core.feature.clean.R;

/** Binding of layout cleanup_fragment_home_header (no variables). */
public class CleanHomeBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Typed as View, so any view class under that id binds.
     */
    public final View scanLayout;
    public final ConstraintLayout scanningLayout;
    public final Button contentSmartBtn;
    public final TextView scanningDescTv;
    public final TextView scanningSizeTv;
    public final TextView scanningUnitTv;
    public final TextView scanDescTv;
    public final ImageView scanningIv;
    public final SelectorImageView titleRemindIv;
    public final SelectorImageView titleSettingIv;
    public final CleanupLayoutHomeTitleBinding titleLayout;

    protected CleanHomeBinding(View root) {
        // No binding component and zero observed local fields, since the layout has no variables.
        super(null, root, 0);
        rootLayout = root.findViewById(R.id.root_layout);
        scanLayout = root.findViewById(R.id.scan_layout);
        scanningLayout = root.findViewById(R.id.scanning_layout);
        contentSmartBtn = root.findViewById(R.id.content_smart_btn);
        scanningDescTv = root.findViewById(R.id.scanning_desc_tv);
        scanningSizeTv = root.findViewById(R.id.scanning_size_tv);
        scanningUnitTv = root.findViewById(R.id.scanning_unit_tv);
        scanDescTv = root.findViewById(R.id.scan_desc_tv);
        scanningIv = root.findViewById(R.id.scanning_iv);
        titleRemindIv = root.findViewById(R.id.title_remind_iv);
        titleSettingIv = root.findViewById(R.id.title_setting_iv);
        // The title layout must be present; a missing id passes null and the nested constructor's
        // findViewById then throws a NullPointerException.
        titleLayout = CleanupLayoutHomeTitleBinding.bind(root.findViewById(R.id.title_layout));
    }

    public static CleanHomeBinding bind(View root) {
        return new CleanHomeBinding(root);
    }
}
