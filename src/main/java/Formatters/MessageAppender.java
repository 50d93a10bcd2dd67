package Formatters;

/** Builds log texts: appends a label, a value and the label of the next part. */
public final class MessageAppender {
    private MessageAppender() {
    }

    public static void appendMessage(String label, StringBuilder builder, Object value, String nextLabel) {
        builder.append(label).append(value).append(nextLabel);
    }
}
