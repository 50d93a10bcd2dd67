package text;

/** Helpers for texts and events: appends a label, a value and the next label. */
public final class BuilderHelper {
    private BuilderHelper() {
    }

    public static void appendDecoded(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
