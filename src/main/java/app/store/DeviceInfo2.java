/*
 * Static helpers for device and app details, plus process-wide caches. getCachedDeviceId returns
 * AppGlobals' network type name, not a device id: on first use it creates an AppGlobals helper and
 * fills the shared connectivity manager, and it falls back to a fixed string on any error.
 * getOrCreateUuid keeps one random UUID in DiskCache, so the same value survives restarts.
 * deviceIdCache is filled by IdFetchThread. The package getters return 0 or null when the lookup
 * fails.
 */
package app.store;

import app.input.AppGlobals;
import app.pay.PaySdk;
import app.strings.ReviewConfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceInfo2 {
    /**
     * Non-null once initialisation has run; it is set even if the connectivity manager lookup
     * failed.
     */
    public static AppGlobals deviceHelper;
    public static String deviceIdCache;
    public static String uuidCache;

    public static String getCachedDeviceId(Context context) {

        String result;
        try {
            if ( deviceHelper == null ) {
                AppGlobals helper = new AppGlobals();
                // The system service is fetched only when no manager is stored yet. A failed
                // lookup leaves it null, and because deviceHelper is set anyway, it is not
                // retried.
                if (AppGlobals.connectivityManager == null) {
                    try {
                        // decode the obfuscated service name
                        char[] chars = new char[12];
                        for (int i = 0; i < 12; i++) {
                            int c = "gsrrigxmzmx}".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        AppGlobals.connectivityManager = (ConnectivityManager) context.getSystemService(new String(chars));
                    } catch (Exception unused) {
                    }
                }
                deviceHelper = helper;
            }
            // Runs on every call, not only on the first; any exception it throws leads to the
            // fallback string.
            result = AppGlobals.getNetworkTypeName();
        } catch (Exception unused) {
            // decode the obfuscated fallback value
            char[] chars = new char[7];
            for (int i = 0; i < 7; i++) {
                int c = "yrors{r".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The fixed fallback is returned whenever any step above throws.
            result = new String(chars);
        }
        return result;
    }

    /**
     * Synchronized, so concurrent first calls cannot each generate and store a different UUID.
     */
    public static synchronized String getOrCreateUuid() {

        // isEmpty treats null and the empty string alike, so an empty stored value is regenerated
        // too.
        if (TextUtils.isEmpty(uuidCache)) {
            uuidCache = DiskCache.getInstance(PaySdk.getApplication()).read(ReviewConfig.decode("wmh"));
            if (TextUtils.isEmpty(uuidCache)) {
                uuidCache = UUID.randomUUID().toString();
                // Written under the same key it was read from, and only when a new value was
                // generated.
                DiskCache.getInstance(PaySdk.getApplication()).write(ReviewConfig.decode("wmh"), uuidCache);
            }
        }
        return uuidCache;
    }

    public static int getVersionCode(Context context) {

        // Returned only when the package lookup throws.
        int versionCode = 0;
        try {
            return context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return versionCode;
        }
    }

    public static String getVersionName(Context context) {

        String versionName = null;
        try {
            return context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return versionName;
        }
    }

    public static String getPackageName(Context context) {

        String packageName = null;
        try {
            return context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return packageName;
        }
    }

    public static String getAppLabel(Context context) {

        String appLabel = null;
        try {
            // String.valueOf turns the CharSequence label into a String; a null label becomes the
            // text null.
            return String.valueOf(context.getApplicationContext().getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            e.printStackTrace();
            return appLabel;
        }
    }
}
