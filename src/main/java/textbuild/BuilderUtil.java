package textbuild;

import java.util.List;

/** Helpers for texts and events: adds a labelled field to a list. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** Adds the finished field to the list and starts the builder of the next one. */
    public static StringBuilder appendLongEntry(StringBuilder builder, Object value, List<? super String> fields) {
        fields.add(builder.append(value).toString());
        return new StringBuilder();
    }
}
