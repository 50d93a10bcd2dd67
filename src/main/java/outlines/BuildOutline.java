package outlines;

/** Helpers for texts and events: appends a value and a label and returns the text. */
public final class BuildOutline {
    private BuildOutline() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }
}
