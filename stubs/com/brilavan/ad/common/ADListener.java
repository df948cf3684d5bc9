// Stand-in for the maker's ad SDK: the events of one ad render.
package com.brilavan.ad.common;

public interface ADListener {
    void onLoadSuccess();

    void onLoadFail(String message);

    void onShow();

    void onClick();

    void onClose();
}
