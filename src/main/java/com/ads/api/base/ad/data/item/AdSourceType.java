package com.ads.api.base.ad.data.item;

/** The ad networks an ad can come from. */
public enum AdSourceType {
    /**
     * Reordering or inserting constants changes the ordinal() of those after.
     */
    GDT,
    HEAD_LINE,
    KUAISHOU,
    TOPON
}
