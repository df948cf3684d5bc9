package com.ads.impl.ad.model;

import com.brilavan.ad.common.ADListener;

/** Receives the load, show, click and close events of one SDK ad render. */
public interface AdRenderListener extends ADListener {
}
