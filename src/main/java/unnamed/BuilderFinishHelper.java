package unnamed;

/** Helpers for texts and events: appends a value and a label and returns the text. */
public final class BuilderFinishHelper {
    private BuilderFinishHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }
}
