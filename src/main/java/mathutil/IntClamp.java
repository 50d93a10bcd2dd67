package mathutil;

/** Keeps a number at or above a minimum. */
public final class IntClamp {

    private IntClamp() {
    }

    public static float clamp(float value, float min) {
        return Math.max(value, min);
    }
}
