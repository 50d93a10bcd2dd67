package app.format;

import java.util.List;

/** Builds toString() texts: ends a labelled field, adds it to the list and starts the next one. */
public final class LongPart {
    private LongPart() {
    }

    public static StringBuilder add(StringBuilder builder, long value, List<? super String> fields) {
        fields.add(builder.append(value).toString());
        return new StringBuilder();
    }
}
