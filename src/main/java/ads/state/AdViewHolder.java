/*
 * Adapts an inflated view-binding layout to the base ad view holder, so that each ad slot gets its
 * matching view from the binding. createView has to run first: until it does, the binding field is
 * null and every getter throws a NullPointerException.
 */
package ads.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adsdk.core.ui.holder.BaseAdViewHolder;
import com.app.core.module.databinding.adview.EsContentAdViewBinding;

public final class AdViewHolder extends BaseAdViewHolder {
    public EsContentAdViewBinding binding;

    @Override
    public ViewGroup getAdContainer() {
        return binding.adContainer;
    }

    @Override
    public TextView getTitleView() {
        return binding.adTitle;
    }

    @Override
    public ImageView getIconView() {
        return binding.adIcon;
    }

    @Override
    public void createView(Context context, ViewGroup parent) {
        // Passing false leaves the inflated root unattached, and the parent only supplies layout
        // parameters, so the caller must add getRootView() to a container itself.
        binding = EsContentAdViewBinding.inflate(LayoutInflater.from(context),parent, false);
    }

    @Override
    public ImageView getImageView() {
        return binding.adImage;
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public TextView getDescView() {
        return binding.adDesc;
    }

    @Override
    public TextView getActionView() {
        return binding.adAction;
    }
}
