/*
 * Gives the views of dialog_withdraw_cash, from the close button and action button to the content
 * and tip texts and the cash progress layout, as public final fields. A concrete subclass supplies
 * them through the protected constructor, and callers then use the fields directly.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Views of layout dialog_withdraw_cash. */
public abstract class DialogWithdrawCashBindingBase extends ViewDataBinding {
    public final AppCompatImageButton dialogCloseIv;
    public final AppCompatButton dialogWithdrawCashBtn;
    public final AppCompatTextView dialogWithdrawCashContentTv;
    public final CashProgressLayout dialogWithdrawCashProgressLayout;
    public final ConstraintLayout dialogWithdrawCashRoot;
    public final AppCompatTextView dialogWithdrawCashTipTv;

    protected DialogWithdrawCashBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            AppCompatImageButton dialogCloseIv, AppCompatButton dialogWithdrawCashBtn,
                                            AppCompatTextView dialogWithdrawCashContentTv, CashProgressLayout dialogWithdrawCashProgressLayout,
                                            ConstraintLayout dialogWithdrawCashRoot, AppCompatTextView dialogWithdrawCashTipTv) {
        // super has to come first in a Java constructor; the component, root and localFieldCount
        // go to ViewDataBinding before the views are stored as passed.
        super(bindingComponent, root, localFieldCount);
        this.dialogCloseIv = dialogCloseIv;
        this.dialogWithdrawCashBtn = dialogWithdrawCashBtn;
        this.dialogWithdrawCashContentTv = dialogWithdrawCashContentTv;
        this.dialogWithdrawCashProgressLayout = dialogWithdrawCashProgressLayout;
        this.dialogWithdrawCashRoot = dialogWithdrawCashRoot;
        this.dialogWithdrawCashTipTv = dialogWithdrawCashTipTv;
    }
}
