package app.game;

public final class Preconditions {
    /**
     * Both methods always throw and test no condition themselves.
     */
    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
