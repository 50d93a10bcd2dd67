package strutil;

/** Helpers for texts and events: joins a label and a value. */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static String appendAndBuild(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }
}
