package textformat;

/**
 * Builds toString() and log texts: joins a label and a value into one text.
 */
public final class CharLoopHelper {
    private CharLoopHelper() {
    }

    public static String buildMessage(String label, StringBuilder builder, Object value) {
        return builder.append(label).append(value).toString();
    }
}
