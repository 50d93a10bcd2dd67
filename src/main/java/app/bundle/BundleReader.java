package app.bundle;

import android.os.Bundle;
import android.os.Parcelable;

/** Reads an entry of a fragment's arguments by a name given as characters. */
public final class BundleReader {
    private BundleReader() {
    }

    public static String getString(char[] name, Bundle bundle) {
        return bundle.getString(new String(name));
    }

    public static Parcelable readParcelable(char[] name, Bundle bundle) {
        return bundle.getParcelable(new String(name));
    }
}
