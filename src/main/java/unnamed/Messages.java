package unnamed;

/** Helpers for texts and events: combines a field into a hash code. */
public final class Messages {
    private Messages() {
    }

    public static int hashMix(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
