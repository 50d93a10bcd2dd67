package textbuild;

import java.util.List;

/** Helpers for texts and events: adds a labelled field to a list. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    public static void appendLongEntry(StringBuilder builder, Object value, List<? super String> fields) {
        fields.add(builder.append(value).toString());
    }
}
