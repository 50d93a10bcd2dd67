package app.game2;

import android.os.Bundle;

import app.strings.ReviewConfig;

import params.ParamMap;

/**
 * Bundle and parameter helpers.
 */
public final class BundleUtil {

    /**
     * Reads a String from the Bundle, with the key given as chars.
     */
    public static String getBundleString(final char[] key, final Bundle bundle) {
        // Returns null when the key is absent. A null bundle throws.
        return bundle.getString(new String(key));
    }

    /**
     * Puts the int value into the ParamMap under the given key,
     * then returns the decoded form of the last argument.
     */
    public static String putIntAndGetString(final int value,
                                            final ParamMap params,
                                            final String translationKey,
                                            final String esdPath) {
        // The value is stored before decoding runs, so it stays in the map even if decoding
        // throws.
        params.put(translationKey, value);
        return ReviewConfig.decodeString(esdPath);
    }

    /** The callers' name for getBundleString. */
    public static String getString(final char[] key, final Bundle bundle) {
        return getBundleString(key, bundle);
    }

    /** The callers' name for putIntAndGetString: stores the value and returns the next key. */
    public static String putIntNextKey(final int value, final ParamMap params, final String key, final String nextKey) {
        return putIntAndGetString(value, params, key, nextKey);
    }
}
