package app.log;

/** Appends two labelled values to the given StringBuilder. */
public final class LogTextHelper {

    private LogTextHelper() {
    }

    public static void appendPairs(String label, StringBuilder builder, Object value, String label2, Object value2) {
        builder.append(label).append(value).append(label2).append(value2);
    }
}
