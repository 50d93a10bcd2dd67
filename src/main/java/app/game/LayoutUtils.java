package app.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * Helpers for texts, logs and parcels: appends labels and values to a builder and returns its
 * text; joins a character array and a text; logs a label with a value; reads one parcelable into a
 * list and returns the next index.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Logs the label followed by the map's own text, at debug level under the tag. */
    public static void putMapString(String label, Map map, app.config3.Logger log, String tag) {
        log.d(tag, label + map);
    }

    /** Logs the label followed by the value, at debug level under the tag. */
    public static void putStringConcat(String label, String value, logging.Logger logger, String tag) {
        logger.d(tag, label + value);
    }

    /** The text followed by the characters, e.g. a scheme and its "://" separator. */
    public static String concat(char[] chars, String text) {
        return text.concat(new String(chars));
    }

    public static String concat(String label, StringBuilder builder) {
        return builder.append(label).toString();
    }

    /** Returns the whole builder's text, including what was appended before. */
    public static String appendAndBuild(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }

    /** The value and a closing character, e.g. the last field of a data class's text and ')'. */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Appends a field's value and the label of the field that follows it. */
    public static void appendField(StringBuilder builder, Object value, String nextLabel) {
        builder.append(value).append(nextLabel);
    }

    public static String joinChars(char[] separator, StringBuilder builder, Object value) {
        return builder.append(separator).append(value).toString();
    }

    /** Reads one element into the list and returns the next index: index 4, step 1 gives 5. */
    public static int readIntoList(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
