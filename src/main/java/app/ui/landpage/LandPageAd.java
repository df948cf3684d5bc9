/*
 * Native ad template for a landing page, backed by an inflated view binding. inflate must run
 * first: it creates the binding against the given parent without attaching it and gives the root a
 * rounded white background. Every getter then hands back one of the binding's views, and each
 * throws an uninitialized-property exception if inflate has not run. The call-to-action button
 * doubles as the first clickable view.
 */
package app.ui.landpage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.ads.core.template.nativead.NativeAdTemplate;
import app.common.library.ui.databinding.LandPageViewBinding;
import app.framework.core.android.ui.drawable.shape.ShapeBuilder;

import common.util.display.DensityUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LandPageAd extends NativeAdTemplate {
    public LandPageViewBinding binding;

    @Override
    public ViewGroup getMediaContainer() {
        LandPageViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding.media;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View getAdBadgeView() {
        LandPageViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding.adBadge;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public TextView getTitleView() {
        LandPageViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding.title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // where the root is added.
        LandPageViewBinding inflated = LandPageViewBinding.inflate(LayoutInflater.from(context), parent, false);
        this.binding = inflated;
        if (inflated != null) {
            // The background is a shape built from Color.WHITE and a corner radius that dp2px
            // derives from 5 for this context's display.
            inflated.getRoot().setBackgroundDrawable(ShapeBuilder.Companion.roundRect(Color.WHITE, DensityUtils.dp2px(context, 5)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public ImageView getLogoView() {
        LandPageViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding.logo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View getRootView() {
        LandPageViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public List<View> getClickableViews() {
        // The call-to-action button, title and media container form the clickable list, in that
        // order. binding is re-read for each entry, and any unset read throws before the list is
        // built.
        View[] views = new View[3];
        LandPageViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            views[0] = viewBinding.btnActionTip;
            LandPageViewBinding titleBinding = this.binding;
            if (titleBinding != null) {
                views[1] = titleBinding.title;
                LandPageViewBinding mediaBinding = this.binding;
                if (mediaBinding != null) {
                    views[2] = mediaBinding.media;
                    return CollectionsKt.listOf(views);
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public TextView getCallToActionView() {
        LandPageViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            // This is the same view placed first in getClickableViews, so the call-to-action is
            // both labelled and clickable.
            return viewBinding.btnActionTip;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public TextView getDescriptionView() {
        // This layout has no description view, so the method returns null rather than throwing,
        // even before inflate.
        return null;
    }
}
