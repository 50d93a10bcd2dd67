package unnamed;

import java.util.List;

/** Helpers for texts and events: ends a field of a toString() and hands back the separator. */
public final class MessageText {
    private MessageText() {
    }

    public static String addField(StringBuilder builder, Object value, List<? super String> fields, String separator) {
        builder.append(value);
        fields.add(builder.toString());
        return separator;
    }
}
