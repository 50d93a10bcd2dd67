package builders;

/** Helpers for texts and events: appends a value and a label and returns the text. */
public final class BuilderFinisher {
    private BuilderFinisher() {
    }

    public static String appendIntAndBuild(StringBuilder builder, Object value, String nextLabel) {
        return builder.append(value).append(nextLabel).toString();
    }
}
