/*
 * Adapts an ADRender and its AdData to the AdRenderBase contract, so callers can load, show, close
 * and release an ad through one object. Showing depends on the current NativeRenderOption. When it
 * is enabled for the ad's name, the ad is drawn through renderAd with NativeAdData that
 * loadNativeData builds from the render's NativeData; otherwise the render shows itself into the
 * container under that name. Status changes are written back into the render's ADParam, and the ad
 * item's source type comes from that param's platform name. The adData field is shared state: its
 * name and id drive logging, showing and the native-render check, and setAdData replaces it.
 */
package ad.xyx.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.settings.Settings;
import com.ads.api.base.ad.data.NativeAdData;
import com.ads.api.base.ad.data.item.AdData;
import com.ads.api.base.ad.data.item.AdItem;
import com.ads.api.base.ad.data.item.AdSourceType;
import com.ads.api.base.ad.data.item.NativeRenderOption;
import com.ads.api.base.ad.option.AdShowOptions;
import com.ads.api.base.log.AdLogger;
import com.ads.impl.ad.model.AdContainer;
import com.ads.impl.ad.model.AdRenderListener;
import com.ads.impl.ad.model.AdStatus;
import com.mckj.apiimpl.ad.support.media.MediaViewSupport;
import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.common.ADRender;
import com.brilavan.ad.nat.NativeData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import media.loader.AdLoadParam;
import kotlin.collections.CollectionsKt;

public final class AdRenderWrap extends AdRenderBase {
    /**
     * Mutable so setAdData can replace it; getAdId, showAd, loadNativeData and isNativeRender read
     * it at call time, so a replacement affects every later call.
     */
    public AdData adData;
    public final ADRender render;

    public AdRenderWrap(AdData adData, ADRender render) {
        super();
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(render, "render");
        this.adData = adData;
        this.render = render;
    }

    /**
     * Calls onDestory before close, in that order; unlike destroy, it leaves the listener
     * attached.
     */
    public final void release() {
        this.render.onDestory();
        this.render.close();
    }

    /**
     * Replaces a null title, description or icon url with an empty string and a null button text
     * with a fixed default label; the image list and logo pass through as they are, so either may
     * be null.
     */
    public final NativeAdData buildNativeData(Context context, NativeData nativeData, AdLoadParam param) {
        String title = nativeData.getTitle();
        if (title == null) {
            title = "";
        }
        String desc = nativeData.getDesc();
        if (desc == null) {
            desc = "";
        }
        String buttonText = nativeData.getButtonText();
        if (buttonText == null) {
            buttonText = "立即查看";
        }
        String iconUrl = nativeData.getIconUrl();
        if (iconUrl == null) {
            iconUrl = "";
        }
        Bitmap logo = nativeData.getAdLogo();
        View mediaView;
        // A "video" render type uses the view the SDK supplies; every other type, including null,
        // gets an image view built from the list.
        if (Intrinsics.areEqual(nativeData.getRenderType(), "video")) {
            mediaView = nativeData.getMediaView();
        } else {
            // Pick one image of the list at random, or an empty url when there is none.
            String imageUrl = "";
            List<String> imageList = nativeData.getImageList();
            if (imageList != null) {
                String randomImage = CollectionsKt.randomOrNull(imageList, Random.Default);
                if (randomImage != null) {
                    imageUrl = randomImage;
                }
            }
            mediaView = new MediaViewSupport().createMediaView(context, imageUrl, 1, param);
        }
        String renderType = nativeData.getRenderType();
        // Falls back to 4 for a null or unrecognised render type, while "GroupImgs" gives 2,
        // "SignleImg" gives 1 and "video" gives 3; the match is case-sensitive, so "Video" gives
        // 4.
        int imgType = 4;
        if (renderType != null) {
            // Switches on hashCode and then confirms with equals, so a different string that
            // shares a hash breaks out and keeps the default.
            switch (renderType.hashCode()) {
                case 520655887:
                    if (!renderType.equals("GroupImgs")) {
                        break;
                    } else {
                        imgType = 2;
                        break;
                    }
                case -1207745587:
                    if (!renderType.equals("SignleImg")) {
                        break;
                    } else {
                        imgType = 1;
                        break;
                    }
                case 112202875:
                    if (!renderType.equals("video")) {
                        break;
                    } else {
                        imgType = 3;
                        break;
                    }
                default:
                    break;
            }
        }
        // Throws a NullPointerException when the video branch got a null view from getMediaView,
        // before NativeAdData is built.
        Intrinsics.checkNotNullExpressionValue(mediaView, "mediaView");
        return new NativeAdData(title, desc, mediaView, imgType, nativeData.getImageList(), buttonText, iconUrl, logo, null, null, 768, null);
    }

    @Override
    public String getAdId() {
        return this.adData.getId();
    }

    /**
     * The outcome of either path is not reflected in the result: it returns true unless an
     * exception escapes.
     */
    public boolean showAd(AdContainer adContainer, AdShowOptions options) throws Exception {
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        if (isNativeRender()) {
            AdLogger.log$default(AdLogger.INSTANCE, "AdRenderWrap", "showAd: 原生广告渲染", null, 4, null);
            renderAd(adContainer, options);
        } else {
            AdLogger.log$default(AdLogger.INSTANCE, "AdRenderWrap", "showAd: 普通广告渲染, name:" + this.adData.getName(), null, 4, null);
            this.render.show(this.adData.getName(), adContainer);
        }
        return true;
    }

    @Override
    public void closeAd() {
        AdLogger.log$default(AdLogger.INSTANCE, "AdRenderWrap", "setClose: ", null, 4, null);
        forceStatus(AdStatus.CLOSE);
    }

    public final void setAdListener(AdRenderListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.render.setListener(callback);
    }

    /**
     * Starts loading on the render and reports true regardless of how loading turns out.
     */
    public final boolean loadAd() {
        this.render.load();
        return true;
    }

    @Override
    public NativeAdData loadNativeData(Context context, AdLoadParam param) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // Native data is read fresh on each call, and the ad's current name is stamped on its
            // ADParam as the position name before conversion.
            NativeData nativeData = this.render.getNativeData();
            if (nativeData != null) {
                ADParam adParam = nativeData.getADParam();
                if (adParam != null) {
                    adParam.setPositionName(this.adData.getName());
                }
                return buildNativeData(context, nativeData, param);
            }
            // A missing NativeData becomes a checked Exception, which rethrow passes out unchanged
            // even though no throws clause is declared.
            throw new Exception("getNativeData error: data is null");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void destroy() {
        // Clears the render's listener after the base teardown, so the callback given to
        // setAdListener is detached; the render itself is not released here.
        super.destroy();
        this.render.setListener(null);
    }

    @Override
    public void registerClickViews(ViewGroup parent, List<? extends View> views) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(views, "views");
        NativeData nativeData = this.render.getNativeData();
        if (nativeData != null) {
            // Does nothing when the render has no native data; otherwise the views are registered
            // under parent with full-width, wrap-content layout params.
            nativeData.registerView(parent, (List) views, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Only SHOW_SUCCESS, LOAD_SUCCESS and CLOSE change anything, mapping to opened, load-success
     * and closed on the ADParam; any other status, or a null param, only logs.
     */
    public final void forceStatus(AdStatus adStatus) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        AdLogger.log$default(AdLogger.INSTANCE, "AdRenderWrap", "forceStatus: adStatus:" + adStatus, null, 4, null);
        ADParam param;
        switch (adStatus) {
            case SHOW_SUCCESS:
                param = this.render.getParam();
                if (param != null) {
                    param.setStatusOpened();
                    break;
                }
                break;
            case LOAD_SUCCESS:
                param = this.render.getParam();
                if (param != null) {
                    param.setStatusLoadSuccess();
                    break;
                }
                break;
            case CLOSE:
                param = this.render.getParam();
                if (param != null) {
                    param.setStatusClosed();
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Matches the platform name against four names, ignoring case: "gdt" sets GDT and "Headline"
     * sets HEAD_LINE. A null param, a null name or any other name leaves the item's source type
     * unchanged.
     */
    public final void wrapAdItem(AdItem adItem) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        ADParam param = this.render.getParam();
        if (param != null) {
            String adSourceText = param.getPlatformName();
            AdLogger.log$default(AdLogger.INSTANCE, "AdRenderWrap", "warpAdItem: adSourceText:" + adSourceText, null, 4, null);
            if (StringsKt.equals("GDT", adSourceText, true)) {
                adItem.setSourceType(AdSourceType.GDT);
            } else if (StringsKt.equals("headline", adSourceText, true)) {
                adItem.setSourceType(AdSourceType.HEAD_LINE);
            } else if (StringsKt.equals("kuaishou", adSourceText, true)) {
                adItem.setSourceType(AdSourceType.KUAISHOU);
            } else if (StringsKt.equals("topon", adSourceText, true)) {
                adItem.setSourceType(AdSourceType.TOPON);
            }
        }
    }

    public final boolean isNativeRender() {
        NativeRenderOption currentOption = Settings.getInstance().getCurrentOption();
        // With no current option, the plain render path is used.
        return currentOption != null ? currentOption.isEnabledFor(this.adData.getName(), 0) : false;
    }

    public final void setAdData(AdData adData) {
        Intrinsics.checkNotNullParameter(adData, "<set-?>");
        this.adData = adData;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(th), and no value is
        // ever returned.
        throw (T) thrown;
    }
}
