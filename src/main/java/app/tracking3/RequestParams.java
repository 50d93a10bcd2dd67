package app.tracking3;

import android.os.Bundle;

import analytics.FirebaseLogger;

import app.config3.MapStore;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * A named tracking event: callers get one by name from the StringConverter that RalraTia routes
 * (app.joint.RequestFactory), put its parameters and send it. Sending hands the name and the
 * parameters to Firebase Analytics through {@link FirebaseLogger}.
 */
public class RequestParams implements MapStore {
    private static final Random RANDOM = new Random();

    public final String name;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    /** Set by the senders before send: 1 for an event sent at once, 0 for the others. */
    public int requestId;

    public RequestParams(String name) {
        this.name = name;
    }

    @Override
    public RequestParams put(String key, String value) {
        // A null value is kept as an empty string, so every parameter can go into the Bundle.
        params.put(key, value == null ? "" : value);
        return this;
    }

    @Override
    public RequestParams putAll(Map additionalParams) {
        if (additionalParams != null) {
            for (Object entry : additionalParams.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                put(String.valueOf(pair.getKey()), pair.getValue() == null ? null : String.valueOf(pair.getValue()));
            }
        }
        return this;
    }

    @Override
    public void clear() {
        params.clear();
    }

    /** Sends the event with its parameters to the analytics library. */
    public void send() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        FirebaseLogger.sendEvent(name, bundle);
    }

    /** The record that {@link analytics.AnalyticsTracker} stores for each event: sent as it is. */
    public void commit() {
        send();
    }

    /** Sends the record with the given kind as its {@link #requestId}. */
    @Override
    public void commitWith(int kind) {
        requestId = kind;
        send();
    }

    public void dispatch() {
        send();
    }

    public void report() {
        send();
    }

    /** Sends the event for about [samplePercent] in 100 calls; 100 or more sends it every time. */
    public void report(int samplePercent) {
        if (samplePercent >= 100 || RANDOM.nextInt(100) < samplePercent) {
            send();
        }
    }
}
