// Stand-in for the Kochava tracker's events entry (com.kochava.tracker.events.Events, under the
// shrunk member names that analytics.EventTracker calls); Kochava, an attribution service, is not
// served. It sends nothing to Kochava: each event is written to the log, so the app's code runs.
package com.kochava.tracker.events;

import android.util.Log;

import app.callbacks2.EventsHandle;

import org.json.JSONObject;

public final class Events implements EventsHandle {
    private static final String TAG = "KochavaEvents";
    private static final Events INSTANCE = new Events();

    /** The lock under which the app sends an event without data. */
    public final Object u = new Object();

    private Events() {
    }

    public static EventsHandle getInstance() {
        return INSTANCE;
    }

    @Override
    public void eI(String eventName, String data) {
        Log.i(TAG, data == null ? eventName : eventName + " " + data);
    }

    @Override
    public void cN(String eventName, JSONObject data) {
        Log.i(TAG, eventName + " " + data);
    }
}
