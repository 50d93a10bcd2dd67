/*
 * Stand-in for androidx.appcompat.widget.BitUtil, a helper class that the shrinker placed in the
 * appcompat package and that no appcompat artifact holds: shiftMod is the character step of the
 * string-hiding loops under another name, the same step as DB.hW (the character handed back as it is).
 */
package androidx.appcompat.widget;

public final class BitUtil {
    private BitUtil() {
    }

    /** The character c, as an offset from base; the callers add base back. */
    public static int shiftMod(int c, int base, int shift, int modulus) {
        return DB.hW(c, base, shift, modulus);
    }
}
