// Stand-in for the maker's ad SDK: the material of one native ad.
package com.brilavan.ad.nat;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilavan.ad.common.ADParam;

import java.util.List;

public class NativeData {
    private final ADParam param;
    private final String title;
    private final String desc;
    private final String buttonText;
    private final String iconUrl;
    private final Bitmap adLogo;
    private final String renderType;
    private final View mediaView;
    private final List<String> imageList;

    public NativeData(ADParam param, String title, String desc, String buttonText, String iconUrl, Bitmap adLogo,
                      String renderType, View mediaView, List<String> imageList) {
        this.param = param;
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
        this.iconUrl = iconUrl;
        this.adLogo = adLogo;
        this.renderType = renderType;
        this.mediaView = mediaView;
        this.imageList = imageList;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    /** "video", "GroupImgs" or "SignleImg". */
    public String getRenderType() {
        return renderType;
    }

    public View getMediaView() {
        return mediaView;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public ADParam getADParam() {
        return param;
    }

    /** Takes the views whose taps count as ad clicks; this build has no click handling to attach. */
    public void registerView(ViewGroup parent, List<View> clickViews, FrameLayout.LayoutParams params) {
    }
}
