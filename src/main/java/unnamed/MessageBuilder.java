package unnamed;

import android.util.Log;

/**
 * Helpers for texts and events: appends a field value and the label of the next field; logs a
 * labelled value; joins two labelled values.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static void appendIntField(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void appendIndexed(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static void logWithLong(String label, StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(label).append(value).toString());
    }

    public static String appendPair(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
