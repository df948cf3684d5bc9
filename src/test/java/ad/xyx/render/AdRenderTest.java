/*
 * Covers two ad renders. An SDK ADRender wrapped in AdRenderWrap fails to load offline, still
 * accepts showAd, and on close only updates the SDK param; its native data mapping fills gaps with
 * defaults. An XYX item from the SDK config is rendered into a LandPageAd inside the container. It
 * reports CLICK for each clickable view and CLOSE on close, and destroy detaches it.
 */
package ad.xyx.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ads.api.base.ad.data.NativeAdData;
import com.ads.api.base.ad.data.item.AdData;
import com.ads.api.base.ad.data.xyx.XyxAdData;
import com.ads.impl.ad.model.AdContainer;
import com.ads.impl.ad.model.AdRenderListener;
import com.ads.impl.ad.model.AdStatus;
import com.brilavan.ad.common.ADParam;
import com.brilavan.ad.common.ADRender;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.kinetic.api.CoreManager;
import com.brilavan.core.kinetic.config.XYXItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ad.config.ConfigHelper;
import app.shared.sdk.core.SdkBootstrap;
import app.ui.landpage.LandPageAd;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdRenderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @Test
    public void sdkRenderFailsToLoadWithoutANetworkAndMirrorsCloseIntoTheParam() throws Exception {
        ADRender render = new ADRender("native_feed");
        AdRenderWrap wrap = new AdRenderWrap(new AdData("9", "native_feed"), render);
        wrap.setAdListener(new AdRenderListener() {
            public void onLoadSuccess() { events.add("loaded"); }
            public void onLoadFail(String message) { events.add("failed"); }
            public void onShow() { events.add("shown"); }
            public void onClick() {}
            public void onClose() { events.add("closed"); }
        });
        // Offline, the load ends in onLoadFail alone; neither onLoadSuccess nor onShow fires
        // afterwards.
        wrap.loadAd();
        AdContainer container = new AdContainer(app);
        // showAd returns true even with nothing loaded, and adds no child to the container.
        assertTrue(wrap.showAd(container, null));
        assertEquals(0, container.getChildCount());
        // closeAd raises no onClose here; its effect shows only as STATUS_CLOSED on the render's
        // param.
        wrap.closeAd();
        assertEquals(Arrays.asList("failed"), events);
        assertEquals(ADParam.STATUS_CLOSED, render.getParam().getStatus());

        // Native data as the SDK hands it over: a group of images, no button text, no pictures yet.
        NativeData data = new NativeData(render.getParam(), "Title", null, null, null, null, "GroupImgs", null, null);
        // Null description, icon and button text map to empty strings and the default button
        // label, and the GroupImgs style maps to image type 2.
        NativeAdData adData = wrap.buildNativeData(app, data, null);
        assertEquals(Arrays.asList("Title", "", "立即查看", ""),
                Arrays.asList(adData.getTitle(), adData.getDesc(), adData.getButtonText(), adData.getIconUrl()));
        assertEquals(2, adData.getImgType());
    }

    @Test
    public void xyxItemRendersIntoTheLandPageAndReportsClickAndClose() throws Exception {
        // postInit plus an idle main looper loads the XYX config that the next line reads; the
        // test needs its pop list to hold at least one item.
        SdkBootstrap.INSTANCE.postInit();
        shadowOf(Looper.getMainLooper()).idle();
        XYXItem item = CoreManager.getInstance().getXyxConfig().getPopList().get(0);
        // The callback records each reported status by its enum name.
        XyxNativeRender render = new XyxNativeRender(new XyxAdData("7", ConfigHelper.INSTANCE.toItem(item)), status -> {
            events.add(status.name());
            return Unit.INSTANCE;
        });
        AdContainer container = new AdContainer(app);
        assertTrue(render.showAd(container, null));

        LandPageAd page = (LandPageAd) render.renderedTemplate;
        assertSame(page.getRootView(), container.getChildAt(0));
        assertEquals(item.getTitle(), page.getTitleView().getText().toString());
        assertEquals("立即查看", page.getCallToActionView().getText().toString());
        assertEquals(1, page.getMediaContainer().getChildCount());
        page.getCallToActionView().performClick();
        // Both the call-to-action and the title report a click, giving two CLICKs before CLOSE.
        page.getTitleView().performClick();
        render.closeAd();
        assertEquals(Arrays.asList("CLICK", "CLICK", "CLOSE"), events);

        render.destroy();
        // After destroy, the template's root has been taken out of the container.
        assertNull(page.getRootView().getParent());
    }
}
