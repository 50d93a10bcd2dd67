package unnamed;

/** Helpers for texts and events: appends a value and a label and returns the text. */
public final class PairStringOutline {
    private PairStringOutline() {
    }

    public static String appendPairAndBuild(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }
}
