package text;

import java.util.List;

/** Helpers for texts and events: ends a field of a toString() and hands back the separator. */
public final class StringEntryAppender {
    private StringEntryAppender() {
    }

    public static String appendLast(Object value, StringBuilder builder, List<? super String> fields, String separator) {
        builder.append(value);
        fields.add(builder.toString());
        return separator;
    }
}
