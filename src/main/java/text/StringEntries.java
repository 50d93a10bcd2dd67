package text;

import java.util.List;

/** Builds toString() texts: ends a labelled field, adds it to the list and starts the next one. */
public final class StringEntries {
    private StringEntries() {
    }

    public static StringBuilder addEntry(Object value, StringBuilder builder, List<? super String> fields) {
        fields.add(builder.append(value).toString());
        return new StringBuilder();
    }
}
