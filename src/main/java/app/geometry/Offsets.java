package app.geometry;

/**
 * Arithmetic on offsets packed in a long the way Compose packs them: x's float bits in the high
 * 32 bits, y's in the low 32.
 */
public final class Offsets {
    private Offsets() {
    }

    /** a minus b, each coordinate on its own. */
    public static long subtract(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) b);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
