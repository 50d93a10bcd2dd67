package app.format;

/** Builds toString() and log texts. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** Appends a field value and the label of the next field. */
    public static final class ExceptionFormatter {
        private ExceptionFormatter() {
        }

        public static void append(StringBuilder builder, Object value, String nextLabel) {
            builder.append(value).append(nextLabel);
        }
    }
}
