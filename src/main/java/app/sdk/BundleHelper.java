package app.sdk;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.core.os.BundleCompat;

/** Reads an activity result saved in a bundle under its key. */
public final class BundleHelper {
    private BundleHelper() {
    }

    /** The result saved under key, or null when the bundle holds none. */
    public static ActivityResult getResult(Bundle bundle, String key) {
        return BundleCompat.getParcelable(bundle, key, ActivityResult.class);
    }
}
