// Stand-in for the maker's Kinetic config SDK: the cross-promotion (XYX) config, parsed from JSON
// {"popList":[item...],"videoList":[...],"itemList":[...],"actionList":[...],"toolList":[...]}
// where an item is {"type":1,"image":"","title":"","desc":"","icon":"","linkUrl":"","open":"url","openParam":""}.
package com.brilavan.core.kinetic.config;

import com.google.gson.Gson;

import java.util.List;

public final class XYXConfig {
    private List<XYXItem> popList;
    private List<XYXItem> videoList;
    private List<XYXItem> itemList;
    private List<XYXItem> actionList;
    private List<XYXItem> toolList;

    public static XYXConfig createWithData(String json) {
        XYXConfig config = new Gson().fromJson(json, XYXConfig.class);
        if (config == null) {
            throw new IllegalArgumentException("empty xyx config");
        }
        return config;
    }

    public List<XYXItem> getPopList() {
        return popList;
    }

    public List<XYXItem> getVideoList() {
        return videoList;
    }

    public List<XYXItem> getItemList() {
        return itemList;
    }

    public List<XYXItem> getActionList() {
        return actionList;
    }

    public List<XYXItem> getToolList() {
        return toolList;
    }

    /** Runs the item's open action through the matching listener method; linkUrl is the target. */
    public void handleClick(XYXItem item, XYXItem.OnClickListener listener) {
        String open = item.getOpen() == null ? "" : item.getOpen();
        String link = item.getLinkUrl();
        switch (open) {
            case "draw":
                listener.onOpenDraw(link);
                break;
            case "app":
                listener.onOpenApp(link);
                break;
            case "download":
                listener.onOpenDownload(link);
                break;
            case "market":
                listener.onOpenMarket(link);
                break;
            case "marketplus":
                listener.onOpenMarketPlus(link, item.getOpenParam());
                break;
            case "miniprogram":
                listener.onOpenMiniProgram(link, item.getOpenParam());
                break;
            default:
                listener.onOpenUrl(link);
                break;
        }
    }
}
