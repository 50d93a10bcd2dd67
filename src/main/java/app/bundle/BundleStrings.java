package app.bundle;

import android.os.Bundle;

/** Reads a text entry of a fragment's arguments by a name given as characters. */
public final class BundleStrings {
    private BundleStrings() {
    }

    public static String getString(char[] name, Bundle bundle) {
        return bundle.getString(new String(name));
    }

    public static String getBundleString(char[] name, Bundle bundle) {
        return bundle.getString(new String(name));
    }
}
