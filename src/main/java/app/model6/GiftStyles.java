/*
 * Has no members; its static initializer reads GiftInfo.$stable once when this class initializes.
 */
package app.model6;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;

public final class GiftStyles {
    static {
        int stable = GiftInfo.$stable;
    }
}
