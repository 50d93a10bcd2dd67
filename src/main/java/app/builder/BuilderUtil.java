package app.builder;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static void appendBetween(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
