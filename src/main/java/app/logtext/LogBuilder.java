package app.logtext;

/** Appends two labelled values to the given StringBuilder. */
public final class LogBuilder {

    private LogBuilder() {
    }

    public static void appendAll(String label, StringBuilder builder, Object value, String label2, Object value2) {
        builder.append(label).append(value).append(label2).append(value2);
    }
}
