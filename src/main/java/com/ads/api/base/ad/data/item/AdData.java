package com.ads.api.base.ad.data.item;

/** One ad of a position: its id and the position name. */
public class AdData {
    private final String id;
    private final String name;

    /**
     * Both values are fixed at construction. There are no setters.
     */
    public AdData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
