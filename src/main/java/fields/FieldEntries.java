package fields;

import java.util.List;

/** Helpers for texts and events: adds a labelled field to a list. */
public final class FieldEntries {
    private FieldEntries() {
    }

    public static void addLastEntry(Object value, StringBuilder builder, List<? super String> fields) {
        fields.add(builder.append(value).toString());
    }
}
