package com.ads.api.base.ad.option;

import app.ads.core.template.nativead.NativeAdTemplate;
import media.loader.AdLoadParam;

/** How to show an ad: the template to render it into (null: the default) and the load parameters. */
public class AdShowOptions {
    private final NativeAdTemplate template;
    private final AdLoadParam loadParam;

    /**
     * template may be null. Both are fixed, so build a new instance to change either.
     */
    public AdShowOptions(NativeAdTemplate template, AdLoadParam loadParam) {
        this.template = template;
        this.loadParam = loadParam;
    }

    public NativeAdTemplate getTemplate() {
        return template;
    }

    public AdLoadParam getLoadParam() {
        return loadParam;
    }
}
