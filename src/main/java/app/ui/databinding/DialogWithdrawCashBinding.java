/*
 * Binds the withdraw-cash dialog layout: six child view ids take slots 1 to 6 and the root
 * ConstraintLayout takes slot 0. ViewDataBinding.mapBindings fills the slots, and the second
 * constructor casts them into the base class fields, including a CashProgressLayout. With no bound
 * variables, the dirty flag only moves between 1 (set by invalidateAll) and 0 (set by
 * executeBindings).
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import app.idiom.game.main.R;

public class DialogWithdrawCashBinding extends DialogWithdrawCashBindingBase
{

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    // View ids mapped to their slot in the bindings array
    static
    {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // dialog_withdraw_cash_root in slot 1 is an inner layout, separate from the outer root
        // that mapBindings puts in slot 0.
        sparseIntArray.put(R.id.dialog_withdraw_cash_root, 1);
        sparseIntArray.put(R.id.dialog_withdraw_cash_content_tv, 2);
        sparseIntArray.put(R.id.dialog_withdraw_cash_tip_tv, 3);
        sparseIntArray.put(R.id.dialog_withdraw_cash_progress_layout, 4);
        sparseIntArray.put(R.id.dialog_withdraw_cash_btn, 5);
        sparseIntArray.put(R.id.dialog_close_iv, 6);
    }

    public DialogWithdrawCashBinding(DataBindingComponent bindingComponent, View view)
    {
        // The size of 7 covers slot 0 plus the six ids above; an id mapped beyond the array size
        // would not fit.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because there are no expressions to evaluate.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means invalidateAll has run since the last executeBindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public DialogWithdrawCashBinding(DataBindingComponent bindingComponent, View view, Object[] views)
    {
        // The casts follow the base constructor's parameter order, starting with views[6]
        // (dialog_close_iv) as an AppCompatImageButton and then views[5] as the button. A view
        // whose type differs from its cast makes construction throw.
        super(bindingComponent, view, 0, (AppCompatImageButton) views[6], (AppCompatButton) views[5], (AppCompatTextView) views[2], (CashProgressLayout) views[4], (ConstraintLayout) views[1], (AppCompatTextView) views[3]);
        // invalidateAll below replaces this with 1 and requests a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the root's tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Always false, because no observable field is registered for this layout.
        return false;
    }
}
