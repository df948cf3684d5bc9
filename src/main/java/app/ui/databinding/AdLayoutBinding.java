/*
 * Binds an ad layout whose root is a ConstraintLayout. The static table gives six child view ids
 * the slots 1 to 6, and slot 0 holds the root. ViewDataBinding.mapBindings fills a slot array from
 * the view tree, and the second constructor casts those slots into the base class fields. No
 * variables are bound, so executeBindings only clears the dirty flag and field changes never cause
 * a rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.idiom.game.main.R;

public class AdLayoutBinding extends AdLayoutBindingBase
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
        sparseIntArray.put(R.id.mediaLyt, 1);
        sparseIntArray.put(R.id.media, 2);
        sparseIntArray.put(R.id.logo, 3);
        sparseIntArray.put(R.id.title, 4);
        sparseIntArray.put(R.id.subTitle, 5);
        sparseIntArray.put(R.id.btn_close, 6);
    }

    public AdLayoutBinding(DataBindingComponent bindingComponent, View view)
    {
        // The array size of 7 is the root plus the six mapped ids; a new id needs both a table
        // entry and a larger size.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running bindings just marks the binding clean;
            // hasPendingBindings reports true from construction until this runs.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    public AdLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] views)
    {
        // Slots are passed in the base constructor's parameter order, not by slot number; for
        // example views[6] (btn_close) comes first. Each cast must match that view's type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) views[6], (ImageView) views[3], (FrameLayout) views[2], (CardView) views[1], (TextView) views[5], (TextView) views[4]);
        // This value is replaced at once, because invalidateAll below sets the flag to 1 and
        // requests a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the tag the root carried into mapBindings; setRootTag then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so no change marks the binding dirty.
        return false;
    }
}
