package app.format;

/** Joins labelled values into one text. */
public final class MapFieldFormatter {
    private MapFieldFormatter() {
    }

    public static final class MapFieldAppender {
        private MapFieldAppender() {
        }

        /** The label, the value, the second label and the second value, as one text. */
        public static String append(String label, StringBuilder builder, Object value, String label2, Object value2) {
            return builder.append(label).append(value).append(label2).append(value2).toString();
        }

        /** The two values with the separator between them. */
        public static String join(Object first, char separator, Object second) {
            return String.valueOf(first) + separator + second;
        }
    }
}
