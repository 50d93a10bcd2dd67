package concat;

/** Helpers for texts and events: joins a label and a value. */
public final class BuilderConcat {
    private BuilderConcat() {
    }

    public static String appendWith(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }
}
