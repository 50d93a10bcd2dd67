/*
 * Stand-in for androidx.appcompat.widget.DB, a helper class that the shrinker placed in the appcompat
 * package and that no appcompat artifact holds. Only the members that the project's code calls.
 * hW is the character step of the string-hiding loops: it gives each character back unchanged
 * (offset from the loop's base, which the loop adds back), so those loops hand on their input as it is.
 */
package androidx.appcompat.widget;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class DB {
    private DB() {
    }

    /** The character c, as an offset from base; the callers add base back. */
    public static int hW(int c, int base, int shift, int modulus) {
        return c - base;
    }

    /** Appends text and then value to the builder and returns the result. */
    public static String fg(String text, StringBuilder builder, Object value) {
        return builder.append(text).append(value).toString();
    }

    /** Puts two values into the bundle under their keys (as androidx.core's bundleOf does). */
    public static void cN(String key1, Bundle bundle, Object value1, String key2, Object value2) {
        bundle.putAll(BundleKt.bundleOf(new Pair<>(key1, value1), new Pair<>(key2, value2)));
    }
}
