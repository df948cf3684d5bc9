/*
 * Keeps the views of ad_layout in public final fields, so code reaches them without looking them
 * up. A subclass finds the views and passes them to the protected constructor. The constructor
 * hands the component, root and field count to ViewDataBinding and stores each view as given.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of layout ad_layout. */
public abstract class AdLayoutBindingBase extends ViewDataBinding {
    public final ImageView btnClose;
    public final ImageView logo;
    public final FrameLayout media;
    public final CardView mediaLyt;
    public final TextView subTitle;
    public final TextView title;

    protected AdLayoutBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ImageView btnClose, ImageView logo, FrameLayout media, CardView mediaLyt,
                                  TextView subTitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.logo = logo;
        this.media = media;
        this.mediaLyt = mediaLyt;
        this.subTitle = subTitle;
        this.title = title;
    }
}
