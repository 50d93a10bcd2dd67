package unnamed;

/** Helpers for texts and events: combines a field into a hash code. */
public final class HashSteps {
    private HashSteps() {
    }

    public static int addString(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
