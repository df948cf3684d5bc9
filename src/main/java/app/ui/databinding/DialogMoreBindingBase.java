/*
 * Exposes the views of dialog_more as public final fields, from the header image and close icon to
 * the countdown text and the gold layout with its custom gold view. A concrete subclass finds
 * these views and passes them in through the protected constructor. Code showing the dialog then
 * reads the fields directly instead of searching the view tree.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Views of layout dialog_more. */
public abstract class DialogMoreBindingBase extends ViewDataBinding {
    public final AppCompatImageView dialogHeaderIv;
    public final CardView dialogMoreAdLayout;
    public final AppCompatButton dialogMoreBtn;
    public final AppCompatImageView dialogMoreCloseIv;
    public final ConstraintLayout dialogMoreContent;
    public final AppCompatTextView dialogMoreCountdownTv;
    public final LinearLayout dialogMoreGoldLayout;
    public final MySelfGoldView dialogMoreGoldNumTv;
    public final AppCompatTextView dialogMoreGoldTv;

    protected DialogMoreBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    AppCompatImageView dialogHeaderIv, CardView dialogMoreAdLayout, AppCompatButton dialogMoreBtn,
                                    AppCompatImageView dialogMoreCloseIv, ConstraintLayout dialogMoreContent,
                                    AppCompatTextView dialogMoreCountdownTv, LinearLayout dialogMoreGoldLayout,
                                    MySelfGoldView dialogMoreGoldNumTv, AppCompatTextView dialogMoreGoldTv) {
        // Java requires super to run before any field is set; ViewDataBinding receives the binding
        // component, the root view and localFieldCount, the number of observable fields the
        // binding may track.
        super(bindingComponent, root, localFieldCount);
        this.dialogHeaderIv = dialogHeaderIv;
        this.dialogMoreAdLayout = dialogMoreAdLayout;
        this.dialogMoreBtn = dialogMoreBtn;
        this.dialogMoreCloseIv = dialogMoreCloseIv;
        this.dialogMoreContent = dialogMoreContent;
        this.dialogMoreCountdownTv = dialogMoreCountdownTv;
        this.dialogMoreGoldLayout = dialogMoreGoldLayout;
        this.dialogMoreGoldNumTv = dialogMoreGoldNumTv;
        this.dialogMoreGoldTv = dialogMoreGoldTv;
    }
}
