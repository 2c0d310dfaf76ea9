// Stand-in for Google Analytics' Tracker: keeps the hits sent to it on the device; nothing
// leaves it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Nothing is collected or reported off the device here. */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /** Nothing is collected or reported off the device here. */
    public void enableAutoActivityTracking(boolean enabled) {
    }

    /** Nothing is collected or reported off the device here. */
    public void enableExceptionReporting(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("tid", trackingId);
        hit.put("cd", screenName);
        hits.add(hit);
    }
}
