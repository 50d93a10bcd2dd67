/*
 * Process-wide static cache of the app's version name, version code and a device identifier, each
 * filled lazily from Android services on first request. The getters return the cached value when
 * it passes its check. Otherwise they call loadVersionInfo or derive the id, storing the result
 * back into the static fields.
 */
package app.device;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

import qOg.m3_2;
import qOg.pw_2;

public final class AppInfo {
    public static boolean loaded;
    public static int cacheVersion = 1;
    public static String versionName = ReviewConfig.decodeString("");
    public static long versionCode = 0;
    public static String deviceId = ReviewConfig.decodeString("");
    /** The number of CPU cores, once ThreadPools has counted them (coreCountResolved). */
    public static int coreCount;
    public static boolean coreCountResolved;

    public static long getVersionCode(Context context) {
        // Only a positive code counts as cached. While the package lookup keeps failing or reports
        // 0, every call queries the package manager again.
        if (versionCode > 0) {
            return versionCode;
        }
        loadVersionInfo(context);
        return versionCode;
    }

    public static void loadVersionInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            if (packageInfo == null) {
                return;
            }
            versionName = packageInfo.versionName;
            // API 28 and later expose the full 64-bit code; older releases only have the int
            // field.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getVersionName(Context context) {
        if (!m3_2.a7p(versionName)) {
            return versionName;
        }
        loadVersionInfo(context);
        return versionName;
    }

    public static String getDeviceId(Context context) {
        if (!m3_2.a7p(deviceId)) {
            return deviceId;
        }
        // derive the id from the secure setting's hash, or fall back to a random UUID
        String secureValue = Settings.Secure.getString(context.getContentResolver(), ReviewConfig.decodeString("erhvsmhcmh"));
        // The setting's hashCode fills both UUID halves, so the same setting always yields the
        // same id. Hash 5 gives most bits 5 and least bits 5 << 32 = 21474836480; hash -1 gives -1
        // and 0xFFFFFFFF00000000. A setting that fails the check, or equals the compared constant,
        // gets a random UUID instead. The outcome passes through pw_2.aWf and is cached in
        // deviceId.
        return deviceId = pw_2.aWf(!m3_2.a7p(secureValue) && !ReviewConfig.decodeString("=;;8h9:h:<6i98=g").equals(secureValue)
                ? new UUID(secureValue.hashCode(), (long) secureValue.hashCode() << 32).toString() : UUID.randomUUID().toString(),
                ReviewConfig.decodeString("1"), ReviewConfig.decodeString(""), false);
    }
}
