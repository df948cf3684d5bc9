package app.ads.core.template.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/** A native ad layout: inflate it, then fill the slots it exposes. */
public abstract class NativeAdTemplate {
    public abstract void inflate(Context context, ViewGroup parent);

    public abstract View getRootView();

    /**
     * renderAd empties this container and puts the ad's media view in it each time it renders.
     */
    public abstract ViewGroup getMediaContainer();

    public abstract View getAdBadgeView();

    public abstract TextView getTitleView();

    /** May be null when the layout has no description. */
    public abstract TextView getDescriptionView();

    public abstract ImageView getLogoView();

    public abstract TextView getCallToActionView();

    /**
     * renderAd passes these to registerClickViews after the root is in the container.
     */
    public abstract List<View> getClickableViews();
}
