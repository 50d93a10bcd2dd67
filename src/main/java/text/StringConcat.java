package text;

/** Helpers for texts and events: joins two values around a separator; joins two labelled values. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object first, char separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    public static String concat(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return builder.append(label).append(value).append(label2).append(value2).toString();
    }
}
