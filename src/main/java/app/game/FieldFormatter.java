package app.game;

import com.squareup.wire.internal.Internal;

import java.util.List;

import analytics.AnalyticsTracker;

/**
 * Helpers for texts and events: appends a field value and the label of the next field; adds a
 * builder's text to a message's list of entries; puts an event parameter and hands back the next
 * parameter's key.
 */
public final class FieldFormatter {
    private FieldFormatter() {
    }

    public static void appendField(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendList(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    /** The label, a number and the label of the field that follows it. */
    public static void appendField(String label, StringBuilder builder, long value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }

    public static void appendChars(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    public static String appendFormattedWithSuffix(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    // The entry forms of a message's text: the builder's whole text becomes one entry.

    public static void appendValue(StringBuilder builder, Object value, List entries) {
        entries.add(builder.append(value).toString());
    }

    public static void appendLong(StringBuilder builder, long value, List entries) {
        entries.add(builder.append(value).toString());
    }

    /** A text value is quoted and escaped as Wire does for its messages' texts. */
    public static void appendSanitized(String value, StringBuilder builder, List entries) {
        entries.add(builder.append(Internal.sanitize(value)).toString());
    }

    // The event forms: put the value under the key, then hand back the next key.

    public static String putValue(String value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value);
        return nextKey;
    }

    public static String appendParam(String value, AnalyticsTracker tracker, String key, String nextKey) {
        tracker.putParam(key, value);
        return nextKey;
    }
}
