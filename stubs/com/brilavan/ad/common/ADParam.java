// Stand-in for the maker's ad SDK: the parameters and status of one ad.
package com.brilavan.ad.common;

public final class ADParam {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOAD_SUCCESS = 1;
    public static final int STATUS_OPENED = 2;
    public static final int STATUS_CLOSED = 3;

    private final String platformName;
    private String positionName;
    private int status = STATUS_NONE;

    public ADParam(String platformName, String positionName) {
        this.platformName = platformName;
        this.positionName = positionName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatusLoadSuccess() {
        setStatus(STATUS_LOAD_SUCCESS);
    }

    public void setStatusOpened() {
        setStatus(STATUS_OPENED);
    }

    public void setStatusClosed() {
        setStatus(STATUS_CLOSED);
    }

    private void setStatus(int status) {
        this.status = status;
        ADManager.getInstance().notifyParam(this);
    }
}
