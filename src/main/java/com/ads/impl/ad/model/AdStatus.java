package com.ads.impl.ad.model;

/** The state of an ad request and of the ad it shows. */
public enum AdStatus {
    /**
     * apiimpl's AdStatus is an alias of this enum, so renames affect both.
     */
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    SHOW_SUCCESS,
    CLICK,
    CLOSE
}
