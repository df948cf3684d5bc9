/*
 * Implements the reporter as thin calls into DNReport. reportEvent calls DNReport before
 * trackHomeShow, and reportEventWithParams never reaches TrackManager, even for the home show
 * event.
 */
package app.sdk.config.impl;

import com.brilavan.core.kinetic.api.DNReport;
import com.brilavan.track.TrackManager;

import java.util.HashMap;
import java.util.Map;

import app.api.sdk.kinetic.EventReporter;

/**
 * 事件上报实现，封装 DNReport，首页曝光事件在单事件上报时额外交给 TrackManager。
 */
public final class EventReporterImpl implements EventReporter {

    public EventReporterImpl() {
        new HashMap<String, String>(0);
    }

    /**
     * 首页曝光事件额外通过 TrackManager 上报。
     */
    public final void trackHomeShow(String event) {
        // The comparison is made on the literal, so a null event gives false instead of throwing.
        if ("app_home_show".equals(event)) {
            try {
                TrackManager.getInstance().trackEvent(event, null);
            } catch (Exception ignored) {
                // 忽略追加失败，不影响主上报
            }
        }
    }

    @Override
    public void reportEvent(String event) {
        DNReport.reportEvent(event);
        trackHomeShow(event);
    }

    @Override
    public void reportEventWithParams(String event, Map<String, String> map) {
        // An empty map takes the one-argument call, so no empty parameter set is sent; a null map
        // throws NullPointerException here.
        if (map.isEmpty()) {
            DNReport.reportEvent(event);
        } else {
            DNReport.reportEvent(event, map);
        }
    }


}
