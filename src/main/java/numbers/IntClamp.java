package numbers;

/** Helpers for texts and events: keeps a number within bounds. */
public final class IntClamp {
    private IntClamp() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
