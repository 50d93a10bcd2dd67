package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The device lookups of {@link Logger2}, under the names this caller uses. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static String getCountryCode(Context context) {
        return Logger2.getCountryIso(context);
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return Logger2.getTelephonyManager(context);
    }
}
