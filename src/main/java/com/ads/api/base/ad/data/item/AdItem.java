package com.ads.api.base.ad.data.item;

/** An ad as shown in a list, tagged with the network it came from. */
public class AdItem {
    /**
     * Null until setSourceType is called.
     */
    private AdSourceType sourceType;

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AdSourceType sourceType) {
        this.sourceType = sourceType;
    }
}
