package appenders;

import java.util.List;

/** Helpers for texts and events: ends a field of a toString() and hands back the separator. */
public final class CharArrayAppender {
    private CharArrayAppender() {
    }

    public static String append(Object value, StringBuilder builder, List<? super String> fields, String separator) {
        builder.append(value);
        fields.add(builder.toString());
        return separator;
    }
}
