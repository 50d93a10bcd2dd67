package numberlog;

/** Builds a line of two labelled values in the given StringBuilder and returns it. */
public final class IntPairText {

    private IntPairText() {
    }

    public static String build(String label, StringBuilder builder, int value, String label2, int value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
