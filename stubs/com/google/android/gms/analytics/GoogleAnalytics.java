// Stand-in for Google Analytics' GoogleAnalytics: one shared instance per app that makes
// trackers. Hits stay on the device; nothing is dispatched.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Hits are never dispatched here, so the period has nothing to time. */
    public void setLocalDispatchPeriod(int seconds) {
    }

    /** A tracker configured from a string or xml resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker(String.valueOf(configResId));
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public void reportActivityStart(Activity activity) {
    }
}
