package com.ads.api.base.ad.data.xyx;

/** A cross-promotion (XYX) ad: its id and the item to show. */
public class XyxAdData {
    private final String id;
    private final XyxNativeInfo nativeInfo;

    /**
     * Both are fixed at construction. nativeInfo is held as given.
     */
    public XyxAdData(String id, XyxNativeInfo nativeInfo) {
        this.id = id;
        this.nativeInfo = nativeInfo;
    }

    public String getId() {
        return id;
    }

    public XyxNativeInfo getNativeInfo() {
        return nativeInfo;
    }
}
