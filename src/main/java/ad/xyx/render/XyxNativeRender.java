/*
 * Presents one XyxAdData item as a native ad through the AdRenderBase contract and reports status
 * changes through the statusBlock callback given at construction. loadNativeData turns the item's
 * XyxNativeInfo into NativeAdData, showAd always draws it with renderAd, and registerClickViews
 * attaches one click handler to the given views. A click resolves the core XYX config and the
 * item's raw XYXItem at click time, then passes them to handleClick with a new XyxClickForwarder.
 * The forwarder reports CLICK and then forwards the event to a listener looked up by route.
 * closeAd only reports CLOSE; the class holds nothing but the item and the callback.
 */
package ad.xyx.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ads.api.base.ad.data.NativeAdData;
import com.ads.api.base.ad.data.xyx.XyxAdData;
import com.ads.api.base.ad.data.xyx.XyxNativeInfo;
import com.ads.api.base.ad.option.AdShowOptions;
import com.ads.api.base.log.AdLogger;
import com.ads.impl.ad.model.AdContainer;
import com.ads.impl.ad.model.AdStatus;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mckj.apiimpl.ad.support.media.MediaViewSupport;
import com.brilavan.core.kinetic.api.CoreManager;
import com.brilavan.core.kinetic.config.XYXConfig;
import com.brilavan.core.kinetic.config.XYXItem;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import media.loader.AdLoadParam;

public final class XyxNativeRender extends AdRenderBase {
    public final XyxAdData item;
    /**
     * Receives CLICK from each forwarder callback and CLOSE from closeAd; the constructor narrows
     * the wildcard type with an unchecked cast.
     */
    public final Function1<AdStatus, Unit> statusBlock;

    /**
     * Each instance serves one click and does its route lookup when constructed, so the delegate
     * is whatever the route yields at that moment.
     */
    public final class XyxClickForwarder implements XYXItem.OnClickListener {
        public final XYXItem.OnClickListener delegate;

        public XyxClickForwarder() {
            Object listener;
            // A route result that is not an XYXItem.OnClickListener, including null, leaves
            // delegate null; the callbacks then still report CLICK but forward nothing.
            Object navigation = ARouter.getInstance().build("/ad_biz_xyx/api_xyx_click").navigation();
            if (navigation instanceof XYXItem.OnClickListener) {
                listener = navigation;
            } else {
                listener = null;
            }
            this.delegate = (XYXItem.OnClickListener) listener;
        }

        @Override
        public void onOpenDraw(String extra) {
            // Every callback reports before it forwards, so the status callback sees the click
            // even when there is no delegate or the delegate throws.
            XyxNativeRender.getStatusBlock(XyxNativeRender.this).invoke(AdStatus.CLICK);
            XYXItem.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onOpenDraw(extra);
            }
        }

        @Override
        public void onOpenUrl(String extra) {
            XyxNativeRender.getStatusBlock(XyxNativeRender.this).invoke(AdStatus.CLICK);
            XYXItem.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onOpenUrl(extra);
            }
        }

        @Override
        public void onOpenApp(String extra) {
            XyxNativeRender.getStatusBlock(XyxNativeRender.this).invoke(AdStatus.CLICK);
            XYXItem.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onOpenApp(extra);
            }
        }

        @Override
        public void onOpenDownload(String extra) {
            XyxNativeRender.getStatusBlock(XyxNativeRender.this).invoke(AdStatus.CLICK);
            XYXItem.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onOpenDownload(extra);
            }
        }

        @Override
        public void onOpenMarket(String extra) {
            XyxNativeRender.getStatusBlock(XyxNativeRender.this).invoke(AdStatus.CLICK);
            XYXItem.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onOpenMarket(extra);
            }
        }

        @Override
        public void onOpenMarketPlus(String extra, String extra2) {
            // The two-argument callbacks keep the same order and pass both arguments through
            // unchanged.
            XyxNativeRender.getStatusBlock(XyxNativeRender.this).invoke(AdStatus.CLICK);
            XYXItem.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onOpenMarketPlus(extra, extra2);
            }
        }

        @Override
        public void onOpenMiniProgram(String extra, String extra2) {
            XyxNativeRender.getStatusBlock(XyxNativeRender.this).invoke(AdStatus.CLICK);
            XYXItem.OnClickListener onClickListener = this.delegate;
            if (onClickListener != null) {
                onClickListener.onOpenMiniProgram(extra, extra2);
            }
        }
    }

    public XyxNativeRender(XyxAdData item, Function1<? super AdStatus, Unit> adStatusBlock) {
        super();
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(adStatusBlock, "adStatusBlock");
        this.item = item;
        this.statusBlock = (Function1<AdStatus, Unit>) adStatusBlock;
    }

    /**
     * Used by the forwarder and the click listener to read the fields of their enclosing instance.
     */
    public static final XyxAdData getItem(XyxNativeRender render) {
        return render.item;
    }

    public static final Function1 getStatusBlock(XyxNativeRender render) {
        return render.statusBlock;
    }

    @Override
    public String getAdId() {
        // The id is turned into text with String.valueOf, so a numeric id such as 42 gives "42".
        return String.valueOf(this.item.getId());
    }

    @Override
    public void closeAd() {
        // Only reports CLOSE to the callback; the views and their click listeners are left in
        // place.
        this.statusBlock.invoke(AdStatus.CLOSE);
    }

    @Override
    public NativeAdData loadNativeData(Context context, AdLoadParam param) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // Native info is read from the item on each call; a null value becomes a checked
            // Exception, which rethrow passes out unchanged.
            XyxNativeInfo data = this.item.getNativeInfo();
            if (data != null) {
                return convertToNativeData(context, data, param);
            }
            throw new Exception("getNativeData error: data is null");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void registerClickViews(ViewGroup parent, List<? extends View> views) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(views, "views");
        // One listener instance is shared by every view, and it replaces any click listener those
        // views already had.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CoreManager manager = CoreManager.getInstance();
                Intrinsics.checkNotNullExpressionValue(manager, "CoreManager.getInstance()");
                // Config, native info and raw item are all read when the view is clicked, not when
                // it is registered; if any of them is missing, the click is logged and dropped
                // without reporting CLICK.
                final XYXConfig config = manager.getXyxConfig();
                if (config == null) {
                    AdLogger.log$default(AdLogger.INSTANCE, "XyxRender", "clickListener error: config is null", null, 4, null);
                    return;
                }
                XyxNativeInfo data = XyxNativeRender.getItem(XyxNativeRender.this).getNativeInfo();
                if (data == null) {
                    AdLogger.log$default(AdLogger.INSTANCE, "XyxRender", "clickListener error: data is null", null, 4, null);
                    return;
                }
                Object rawItem = data.getRawItem();
                // A raw item of another type is treated the same as a missing one.
                XYXItem xyxItem = (XYXItem) (rawItem instanceof XYXItem ? rawItem : null);
                if (xyxItem == null) {
                    AdLogger.log$default(AdLogger.INSTANCE, "XyxRender", "clickListener error: xyxItem is null", null, 4, null);
                    return;
                }
                // A new forwarder is made for each click, so the route lookup runs again every
                // time.
                config.handleClick(xyxItem, new XyxClickForwarder());
            }
        };
        for (View view : views) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * There is no plain render path as in AdRenderWrap; the result is true unless renderAd throws.
     */
    public boolean showAd(AdContainer adContainer, AdShowOptions options) throws Exception {
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        renderAd(adContainer, options);
        return true;
    }

    public final NativeAdData convertToNativeData(Context context, XyxNativeInfo info, AdLoadParam param) {
        String buttonText;
        String title = info.getTitle();
        String desc = info.getDesc();
        String source = info.getSource();
        // Only a source exactly equal to "download" gets the other label; the hashCode test just
        // short-circuits before equals, and every other source keeps the same default label that
        // AdRenderWrap uses.
        if (source.hashCode() != 1427818632 || !source.equals("download")) {
            buttonText = "立即查看";
        } else {
            buttonText = "立即下载";
        }
        String iconUrl = info.getIconUrl();
        // The info's type is passed to createMediaView as is, whereas AdRenderWrap always passes 1
        // for image ads.
        View mediaView = new MediaViewSupport().createMediaView(context, info.getImageUrl(), info.getType(), param);
        // Type 2 maps to 3 and every other type to 1. Only type 1 gets an image list, a
        // one-element list of the image url. So type 1 gives imgType 1 with that list, type 2
        // gives 3 with null, and type 0 gives 1 with null; the logo is always null.
        int imgType = info.getType() == 2 ? 3 : 1;
        return new NativeAdData(title, desc, mediaView, imgType, info.getType() == 1 ? CollectionsKt.arrayListOf(new String[]{info.getImageUrl()}) : null, buttonText, iconUrl, null, null, null, 768, null);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns: the unchecked cast lets a checked throwable leave loadNativeData exactly
        // as it was thrown.
        throw (T) thrown;
    }
}
