/*
 * Reads a MicGift parcelable from a bundle by key, using the class-typed getParcelable lookup.
 */
package app.live.ui3;

import android.os.Bundle;

import com.syradex.lite.vibe.app.live.data.MicGift;

public final class BundleUtils {

    public static Object getMicGift(Bundle bundle, String key) {
        return bundle.getParcelable(key, MicGift.class);
    }

}
