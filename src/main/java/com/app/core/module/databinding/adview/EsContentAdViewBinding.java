/*
 * Inflates the content-ad layout and looks up its container, title, icon, image, description and
 * action views once, exposing them as fields. Callers go through inflate and then read the views
 * or getRoot.
 */
package com.app.core.module.databinding.adview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.glhandroiddwn.ujctsoptic.fld.R;

/**
 * View binding of layout es_content_ad_view.
 */
public final class EsContentAdViewBinding {
    private final View rootView;
    public final ViewGroup adContainer;
    public final TextView adTitle;
    public final ImageView adIcon;
    public final ImageView adImage;
    public final TextView adDesc;
    public final TextView adAction;

    private EsContentAdViewBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the inflated layout does not contain, so a field is
        // null when the layout lacks that view.
        this.adContainer = rootView.findViewById(R.id.ad_container);
        this.adTitle = rootView.findViewById(R.id.ad_title);
        this.adIcon = rootView.findViewById(R.id.ad_icon);
        this.adImage = rootView.findViewById(R.id.ad_image);
        this.adDesc = rootView.findViewById(R.id.ad_desc);
        this.adAction = rootView.findViewById(R.id.ad_action);
    }

    public View getRoot() {
        return rootView;
    }

    public static EsContentAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root by hand means the returned root is
        // always the inflated view, never the parent. When attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.es_content_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EsContentAdViewBinding(root);
    }
}
