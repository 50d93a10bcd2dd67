package text;

/** Helpers for texts and events: starts a builder with a value. */
public final class EncryptionService {
    private EncryptionService() {
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
