/*
 * Supplies an image-and-text ad layout to the AdTemplate base: inflate creates the view binding,
 * and each getter then hands back one of its views (container, title, body, icon, action button,
 * root) or the list of views that accept clicks. Every getter reads the binding field, so inflate
 * must run first; a getter called before it throws Kotlin's UninitializedPropertyAccessException
 * naming "binding". Each inflate call replaces the binding, and the getters answer from the latest
 * one.
 */
package app.ad.template.imagetext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tz.gg.kits.textscale.TextScaleButton;
import com.tz.gg.kits.textscale.TextScaleTextView;

import java.util.List;

import app.ad.sdk.render.template.AdTemplate;
import app.lockscreen.feature.cardscreen.ui.databinding.NfAdTmplImageTextBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ImageTextAdViewHolder extends AdTemplate {
    /**
     * Set only by inflate and null until then, which every getter treats as an error.
     */
    public NfAdTmplImageTextBinding binding;

    @Override
    public ViewGroup getContainer() {
        // The container handed to the base class is the image1 frame rather than the root view.
        NfAdTmplImageTextBinding binding = this.binding;
        if (binding != null) {
            return binding.image1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, since the call above always throws; it ends the path so no return value
        // is needed.
        throw null;
    }

    @Override
    public TextView getBodyView() {
        NfAdTmplImageTextBinding binding = this.binding;
        if (binding != null) {
            return binding.desc;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public ImageView getImageView() {
        NfAdTmplImageTextBinding binding = this.binding;
        if (binding != null) {
            return binding.icon;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View getRootView() {
        NfAdTmplImageTextBinding binding = this.binding;
        if (binding != null) {
            View rootView = binding.getRoot();
            // Throws at once if the generated binding yields a null root, instead of passing null
            // on to the base class.
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            return rootView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public TextView getActionButton() {
        NfAdTmplImageTextBinding binding = this.binding;
        if (binding != null) {
            return binding.btn;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public TextView getTitleView() {
        NfAdTmplImageTextBinding binding = this.binding;
        if (binding != null) {
            return binding.title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public List<View> getClickableViews() {
        // The field is read and checked again before each view, so the list holds the title, image
        // frame, button and root in that order, all taken from the binding set by the last
        // inflate.
        NfAdTmplImageTextBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextScaleTextView title = binding.title;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout image1 = binding.image1;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextScaleButton btn = binding.btn;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The root is listed along with its own child views, so the list covers the whole layout
        // as well as the three named views.
        return CollectionsKt.listOf(title, image1, btn, root);
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToParent false, the inflated root is not added to parent here; parent only
        // supplies layout parameters.
        NfAdTmplImageTextBinding inflated = NfAdTmplImageTextBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "NfAdTmplImageTextBinding\u2026(context), parent, false)");
        // Replaces any earlier binding, so views from a previous inflate are no longer returned by
        // the getters.
        this.binding = inflated;
    }
}
