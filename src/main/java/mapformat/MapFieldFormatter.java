package mapformat;

import java.util.List;

/** Helpers for texts and events: adds a labelled field to a list. */
public final class MapFieldFormatter {
    private MapFieldFormatter() {
    }

    public static boolean appendMap(String label, Object value, List<? super String> fields) {
        return fields.add(label + value);
    }
}
