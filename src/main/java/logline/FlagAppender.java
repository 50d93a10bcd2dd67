package logline;

/** Builds toString() and log texts: appends a label, a flag and the label of the next field. */
public final class FlagAppender {
    private FlagAppender() {
    }

    public static void appendFlag(String prefix, StringBuilder builder, boolean flag, String nextLabel) {
        builder.append(prefix).append(flag).append(nextLabel);
    }
}
