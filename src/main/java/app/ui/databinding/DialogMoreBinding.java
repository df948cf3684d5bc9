/*
 * Binds the "more" dialog layout: the static table places nine child view ids into slots 1 to 9,
 * with slot 0 for the root ConstraintLayout. ViewDataBinding.mapBindings collects the views, and
 * the second constructor casts each slot into the base class fields, including a MySelfGoldView
 * and a CardView. The binding has no variables, so its dirty flag goes 1 after construction, 0
 * after executeBindings, and nothing sets it again except invalidateAll.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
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

import app.idiom.game.main.R;

public class DialogMoreBinding extends DialogMoreBindingBase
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
        sparseIntArray.put(R.id.dialog_more_content, 1);
        sparseIntArray.put(R.id.dialog_more_countdown_tv, 2);
        sparseIntArray.put(R.id.dialog_more_close_iv, 3);
        sparseIntArray.put(R.id.dialog_more_gold_layout, 4);
        sparseIntArray.put(R.id.dialog_more_gold_tv, 5);
        sparseIntArray.put(R.id.dialog_more_btn, 6);
        sparseIntArray.put(R.id.dialog_more_gold_num_tv, 7);
        sparseIntArray.put(R.id.dialog_header_iv, 8);
        sparseIntArray.put(R.id.dialog_more_ad_layout, 9);
    }

    public DialogMoreBinding(DataBindingComponent bindingComponent, View view)
    {
        // The size of 10 is the root plus nine mapped ids, so the highest slot index is 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the work done here; with nothing bound, later UI updates
            // must go through the view fields directly.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings, because no field
            // change ever sets the flag.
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

    public DialogMoreBinding(DataBindingComponent bindingComponent, View view, Object[] views)
    {
        // The argument order follows the base constructor, not the slot numbers; for example
        // views[8] (dialog_header_iv) comes first and views[9] (dialog_more_ad_layout) second.
        // Slot 1 is an inner ConstraintLayout distinct from rootLayout in slot 0, and a wrong cast
        // here throws at construction.
        super(bindingComponent, view, 0, (AppCompatImageView) views[8], (CardView) views[9], (AppCompatButton) views[6], (AppCompatImageView) views[3], (ConstraintLayout) views[1], (AppCompatTextView) views[2], (LinearLayout) views[4], (MySelfGoldView) views[7], (AppCompatTextView) views[5]);
        // Overwritten by invalidateAll a few steps later, which leaves the flag at 1 and schedules
        // a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the tag on the root before setRootTag links the view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observables are tracked, so this never asks for a rebind.
        return false;
    }
}
