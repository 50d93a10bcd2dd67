package Builders;

import android.util.Log;

import java.util.List;

/**
 * Appends character arrays to builders, and closes one field of a toString() whose fields are
 * collected in a list.
 */
public final class CharArrayAppender {
    private CharArrayAppender() {
    }

    public static void append(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    /** The characters followed by the value, as one string. */
    public static String append(char[] chars, String value) {
        return new StringBuilder().append(chars).append(value).toString();
    }

    /** Writes the characters to the log. */
    public static void append(char[] chars) {
        Log.i("CharArrayAppender", new String(chars));
    }

    public static void appendChars(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    public static void appendTo(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    public static void addCharsTo(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    public static void appendAll(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    public static void addTo(char[] chars, StringBuilder builder) {
        builder.append(chars);
    }

    /**
     * Ends the last field: the value goes after the builder's label, the field joins the list,
     * and the separator for joining the list is handed back.
     */
    public static String append(Object value, StringBuilder builder, List<String> fields, String separator) {
        builder.append(value);
        fields.add(builder.toString());
        return separator;
    }

    public static String appendStringField(Object value, StringBuilder builder, List<String> fields, String separator) {
        return append(value, builder, fields, separator);
    }
}
