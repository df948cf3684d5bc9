package app.ad.sdk.render.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * A view template an ad is rendered into: inflate it, then fill the slots it exposes.
 */
public abstract class AdTemplate {
    /**
     * Call inflate first; the getters below return the views it builds.
     */
    public abstract void inflate(Context context, ViewGroup parent);

    public abstract View getRootView();

    public abstract ViewGroup getContainer();

    public abstract TextView getTitleView();

    public abstract TextView getBodyView();

    public abstract ImageView getImageView();

    public abstract TextView getActionButton();

    /**
     * The views that are registered as the ad's click targets.
     */
    public abstract List<View> getClickableViews();
}
