package app.camera.layout;

import java.util.List;

/** Text and hash pieces for the messages' toString and hashCode and the app's labels. */
public final class HashCombiner {

    private HashCombiner() {
    }

    /** The three parts one after another, e.g. "[", a label and ']'. */
    public static String concat(String first, String second, char last) {
        return first + second + last;
    }

    /** The prefix, then the text between two marks, e.g. ".`column`". */
    public static String wrapWith(String prefix, String text, char mark) {
        return prefix + mark + text + mark;
    }

    /** Adds the field's hash to the running hash and scales it by the multiplier. */
    public static int combine(Object field, int result, int multiplier) {
        return (result + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    /** Appends the value to the entry's label, adds the entry to the list, and gives the separator. */
    public static String addEntry(StringBuilder entry, Object value, List<String> entries, String separator) {
        entries.add(entry.append(value).toString());
        return separator;
    }

    public static String appendEntry(StringBuilder entry, Object value, List<String> entries, String separator) {
        return addEntry(entry, value, entries, separator);
    }
}
