package format;

import analytics.AnalyticsTracker;

/**
 * Helpers for texts and events: turns a character array into a log label; puts an event parameter
 * and hands back the next key.
 */
public final class FieldFormatter {
    private FieldFormatter() {
    }

    public static String format(char[] chars, Object logWriter) {
        return new String(chars);
    }

    public static String appendValue(Object value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value == null ? null : String.valueOf(value));
        return nextKey;
    }

    /** Packs each key code into the high half of a long, as key values are packed. */
    public static long[] packKeys(int... keyCodes) {
        long[] packed = new long[keyCodes.length];
        for (int i = 0; i < keyCodes.length; i++) {
            packed[i] = ((long) keyCodes[i]) << 32;
        }
        return packed;
    }
}
