/*
 * Holds one native ad's material in public final fields, which are set once in the constructor.
 * The ten-argument constructor stores each value as passed; imageList, for example, is not copied,
 * so later changes to the caller's list show through. The twelve-argument constructor takes a bit
 * mask and a marker, applies the mask, and delegates to the first. source and extra have no
 * getter, so callers read those fields directly.
 */
package com.ads.api.base.ad.data;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

/**
 * The material of one native ad, ready to fill a template. imgType: 1 single image, 2 image group,
 * 3 video, 4 unknown. imageList and logo may be null.
 */
public final class NativeAdData {
    public final String title;
    public final String desc;
    public final View mediaView;
    public final int imgType;
    public final List<String> imageList;
    public final String buttonText;
    public final String iconUrl;
    public final Bitmap logo;
    public final String source;
    public final Object extra;

    public NativeAdData(String title, String desc, View mediaView, int imgType, List<String> imageList, String buttonText,
                        String iconUrl, Bitmap logo, String source, Object extra) {
        this.title = title;
        this.desc = desc;
        this.mediaView = mediaView;
        this.imgType = imgType;
        this.imageList = imageList;
        this.buttonText = buttonText;
        this.iconUrl = iconUrl;
        this.logo = logo;
        this.source = source;
        this.extra = extra;
    }

    /** Bits 256 and 512 of mask give source and extra their default, null. */
    public NativeAdData(String title, String desc, View mediaView, int imgType, List<String> imageList, String buttonText,
                        String iconUrl, Bitmap logo, String source, Object extra, int mask, Object marker) {
        // With mask 768 (256 | 512), both source and extra become null; with mask 256, only source
        // does and extra is kept. marker is not read.
        this(title, desc, mediaView, imgType, imageList, buttonText, iconUrl, logo,
                (mask & 256) != 0 ? null : source, (mask & 512) != 0 ? null : extra);
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public View getMediaView() {
        return mediaView;
    }

    public int getImgType() {
        return imgType;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getLogo() {
        return logo;
    }
}
