// Stand-in for the maker's Kinetic config SDK: one cross-promotion (XYX) item. open names the
// action taken on a click: draw, url, app, download, market, marketplus or miniprogram.
package com.brilavan.core.kinetic.config;

public final class XYXItem {
    public interface OnClickListener {
        void onOpenDraw(String param);

        void onOpenUrl(String url);

        void onOpenApp(String pkg);

        void onOpenDownload(String url);

        void onOpenMarket(String pkg);

        void onOpenMarketPlus(String pkg, String market);

        void onOpenMiniProgram(String appId, String path);
    }

    private int type;
    private String image;
    private String title;
    private String desc;
    private String icon;
    private String linkUrl;
    private String open;
    private String openParam;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getOpen() {
        return open;
    }

    public String getOpenParam() {
        return openParam;
    }
}
