/*
 * Reads a GuideFreeCardInfo parcelable stored in a Bundle under a caller-given key, using the
 * class-typed getParcelable lookup.
 */
package app.prompts;

import android.os.Bundle;

import com.syradex.lite.vibe.app.internal.dialog.freecard.GuideFreeCardInfo;

public final class FreeCardBundleHelper {
    public FreeCardBundleHelper() {
    }

    public static Object getFreeCardInfo(final Bundle bundle, final String s) {
        return bundle.getParcelable(s, GuideFreeCardInfo.class);
    }
}
