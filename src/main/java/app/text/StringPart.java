package app.text;

import java.util.List;

/** Builds toString() texts: ends a labelled field, adds it to the list and starts the next one. */
public final class StringPart {
    private StringPart() {
    }

    public static StringBuilder add(Object value, StringBuilder builder, List<? super String> fields) {
        fields.add(builder.append(value).toString());
        return new StringBuilder();
    }
}
