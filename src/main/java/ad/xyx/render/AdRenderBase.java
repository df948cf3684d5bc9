package ad.xyx.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ads.api.base.ad.data.NativeAdData;
import com.ads.api.base.ad.option.AdShowOptions;
import com.ads.impl.ad.model.AdContainer;

import java.util.List;

import app.ads.core.template.nativead.NativeAdTemplate;
import app.ui.landpage.LandPageAd;
import media.loader.AdLoadParam;

/**
 * Base of an ad render: it shows one ad in a container, either through the SDK or by filling a
 * native template from the ad's native data (renderAd).
 */
public abstract class AdRenderBase {
    public NativeAdTemplate renderedTemplate;

    public abstract String getAdId();

    public abstract void closeAd();

    public abstract NativeAdData loadNativeData(Context context, AdLoadParam param);

    public abstract void registerClickViews(ViewGroup parent, List<? extends View> views);

    /** Shows the ad in the container; true when it was shown. */
    public abstract boolean showAd(AdContainer adContainer, AdShowOptions options) throws Exception;

    /**
     * Fills the template of the options (LandPageAd when none) with the native data, puts it in
     * the container in place of anything there, and registers its clickable views.
     */
    public void renderAd(AdContainer adContainer, AdShowOptions options) throws Exception {
        Context context = adContainer.getContext();
        // With null options no load param is passed, and LandPageAd below is the template.
        NativeAdData data = loadNativeData(context, options != null ? options.getLoadParam() : null);
        NativeAdTemplate template = options != null && options.getTemplate() != null ? options.getTemplate() : new LandPageAd();
        // Inflating must come first: the slot getters below read the views it creates.
        template.inflate(context, adContainer);
        template.getTitleView().setText(data.getTitle());
        TextView descView = template.getDescriptionView();
        // The description slot may be null, so it is filled only when present.
        if (descView != null) {
            descView.setText(data.getDesc());
        }
        template.getCallToActionView().setText(data.getButtonText());
        Bitmap logo = data.getLogo();
        if (logo != null) {
            template.getLogoView().setImageBitmap(logo);
        }
        View media = data.getMediaView();
        // A View that still has a parent cannot be added again, so the media view is detached from
        // any earlier container first.
        if (media.getParent() instanceof ViewGroup) {
            ((ViewGroup) media.getParent()).removeView(media);
        }
        ViewGroup mediaContainer = template.getMediaContainer();
        mediaContainer.removeAllViews();
        mediaContainer.addView(media);
        // The container is cleared so only this template's root is shown in it.
        adContainer.removeAllViews();
        adContainer.addView(template.getRootView());
        // Kept so destroy can later take the root out of its container.
        renderedTemplate = template;
        // Registered last, once the template's views are in the container.
        registerClickViews(adContainer, template.getClickableViews());
    }

    /** Takes the rendered template out of its container. */
    public void destroy() {
        NativeAdTemplate template = renderedTemplate;
        // Cleared before detaching, so a second destroy call does nothing.
        renderedTemplate = null;
        if (template != null && template.getRootView().getParent() instanceof ViewGroup) {
            ((ViewGroup) template.getRootView().getParent()).removeView(template.getRootView());
        }
    }
}
