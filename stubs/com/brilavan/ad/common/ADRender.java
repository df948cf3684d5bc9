// Stand-in for the maker's ad SDK: one ad slot. This build has no ad network, so a load always
// fails and there is never native data to show.
package com.brilavan.ad.common;

import android.view.ViewGroup;

import com.brilavan.ad.nat.NativeData;

public class ADRender {
    private final ADParam param;
    private ADListener listener;

    public ADRender(String positionName) {
        this.param = new ADParam("", positionName);
    }

    public void setListener(ADListener listener) {
        this.listener = listener;
    }

    public void load() {
        ADListener l = listener;
        if (l != null) {
            l.onLoadFail("no ad network: " + param.getPositionName());
        }
    }

    /** Shows the loaded ad in the container; no ad ever loads, so nothing is added. */
    public void show(String positionName, ViewGroup container) {
        param.setPositionName(positionName);
    }

    public NativeData getNativeData() {
        return null;
    }

    public ADParam getParam() {
        return param;
    }

    public void close() {
        param.setStatusClosed();
        ADListener l = listener;
        if (l != null) {
            l.onClose();
        }
    }

    public void onDestory() {
    }
}
