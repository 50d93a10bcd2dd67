package fieldformat;

import java.util.List;

/** Helpers for texts and events: adds a labelled field to a list. */
public final class FieldFormatter {
    private FieldFormatter() {
    }

    public static void addLongEntry(StringBuilder builder, Object value, List<? super String> fields) {
        fields.add(builder.append(value).toString());
    }

    public static boolean appendField(String label, Object value, List<? super String> fields) {
        return fields.add(label + value);
    }
}
