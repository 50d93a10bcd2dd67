/*
 * Stand-in for androidx.appcompat.widget.DB, a helper class that the shrinker placed in the appcompat
 * package and that no appcompat artifact holds. Only the members that the project's code calls.
 * hW is the character step of the string-hiding loops: it gives each character back unchanged
 * (offset from the loop's base, which the loop adds back), so those loops hand on their input as it is.
 */
package androidx.appcompat.widget;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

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

    /** Puts two values into the bundle under their keys. */
    public static void cN(String key1, Bundle bundle, Object value1, String key2, Object value2) {
        put(bundle, key1, value1);
        put(bundle, key2, value2);
    }

    private static void put(Bundle bundle, String key, Object value) {
        if (value == null || value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            bundle.putString(key, value.toString());
        }
    }
}
