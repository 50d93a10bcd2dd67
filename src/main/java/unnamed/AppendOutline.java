package unnamed;

/** Helpers for texts and events: appends a text to the builder and hands the builder back. */
public final class AppendOutline {
    private AppendOutline() {
    }

    public static StringBuilder appendTo(String text, StringBuilder builder) {
        return builder.append(text);
    }
}
