package builders;

/** Helpers for texts and events: appends two field values with their labels. */
public final class LabelHelper {
    private LabelHelper() {
    }

    public static void appendPair(StringBuilder builder, Object value, String label, Object value2, String nextLabel) {
        builder.append(value).append(label).append(value2).append(nextLabel);
    }
}
