package com.ads.api.base.ad.data.xyx;

/**
 * One cross-promotion (XYX) item as the ad layer shows it. type: 1 image, 2 video. source is the
 * item's open action ("download", "url", ...), and rawItem the config item it was made from.
 */
public class XyxNativeInfo {
    private final String imageUrl;
    private final int type;
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String linkUrl;
    /**
     * This is the open action, not the ad network of AdSourceType.
     */
    private final String source;
    private final String openParam;
    /**
     * Typed Object, so readers cast it to the config item type.
     */
    private final Object rawItem;

    /**
     * Seven of the nine arguments are Strings, so a swapped order compiles silently. Keep
     * imageUrl, title, desc, iconUrl, linkUrl, source, openParam.
     */
    public XyxNativeInfo(String imageUrl, int type, String title, String desc, String iconUrl, String linkUrl,
                         String source, String openParam, Object rawItem) {
        this.imageUrl = imageUrl;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.linkUrl = linkUrl;
        this.source = source;
        this.openParam = openParam;
        this.rawItem = rawItem;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSource() {
        return source;
    }

    public String getOpenParam() {
        return openParam;
    }

    public Object getRawItem() {
        return rawItem;
    }
}
