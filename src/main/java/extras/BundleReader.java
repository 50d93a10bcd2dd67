package extras;

import android.os.Bundle;

/** Reads a text entry of a bundle by a name given as characters. */
public final class BundleReader {

    private BundleReader() {
    }

    public static String getString(char[] name, Bundle bundle) {
        return bundle == null ? null : bundle.getString(new String(name));
    }
}
