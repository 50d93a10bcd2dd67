/*
 * Passes two key and value pairs for one tracker straight on to ParamPairs.putPairs, unchanged and
 * in the same order.
 */
package app.helpers;

import analytics.AnalyticsTracker;
import params.ParamPairs;

/** Puts two event parameters ({@link ParamPairs#putPairs}). */
public final class EventParamWriter {
    private EventParamWriter() {
    }

    public static void writePairs(String key, AnalyticsTracker tracker, Object value, String key2, Object value2) {
        ParamPairs.putPairs(key, tracker, value, key2, value2);
    }
}
