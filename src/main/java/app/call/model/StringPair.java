package app.call.model;

/**
 * Immutable holder for two strings, in order.
 */
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /** A pair that carries only its first value (the room call events). */
    public StringPair(String first) {
        this(first, null);
    }
}
