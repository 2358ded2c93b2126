// Stand-in for the analytics service's client: a plain stand-in that sends nothing.
package com.segment.analytics;

import android.content.Context;

/** Accepts identify, track and screen calls; the analytics service itself can't be had here. */
public class Analytics {

    private static Analytics instance;

    public static synchronized Analytics with(Context context) {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void identify(String userId, Traits traits, Options options) {
    }

    public void track(String event) {
    }

    public void track(String event, Properties properties) {
    }

    public void screen(String name) {
    }

    public void reset() {
    }
}
