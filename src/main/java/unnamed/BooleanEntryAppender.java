package unnamed;

import java.util.List;

/** Builds toString() texts: ends a labelled field, adds it to the list and starts the next one. */
public final class BooleanEntryAppender {
    private BooleanEntryAppender() {
    }

    public static StringBuilder append(StringBuilder builder, boolean value, List<? super String> fields) {
        fields.add(builder.append(value).toString());
        return new StringBuilder();
    }
}
