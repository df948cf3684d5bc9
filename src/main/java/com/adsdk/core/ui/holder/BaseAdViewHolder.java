/*
 * An implementation builds its view tree under the given parent in createView. The getters then
 * expose the root, the ad container, and the title, icon, image, description and action slots that
 * ad material fills.
 */
package com.adsdk.core.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** Holder of an ad view: createView, then the slots to fill. */
public abstract class BaseAdViewHolder {
    public abstract void createView(Context context, ViewGroup parent);

    public abstract View getRootView();

    public abstract ViewGroup getAdContainer();

    public abstract TextView getTitleView();

    public abstract ImageView getIconView();

    public abstract ImageView getImageView();

    public abstract TextView getDescView();

    public abstract TextView getActionView();
}
