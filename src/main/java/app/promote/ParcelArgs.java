/*
 * Reads the promote dialog params from a bundle with the class-typed getParcelable, which exists
 * only from API 33 onward.
 */
package app.promote;

import android.os.Bundle;

import com.syradex.lite.vibe.app.lib_commons.model.gift.PromoteActivityDialogParams;

public final class ParcelArgs {
    public static Object getParcelableCompat(Bundle args, String key) {
        return args.getParcelable(key, PromoteActivityDialogParams.class);
    }
}
