/*
 * Finds the package that installed this app and caches the first non-null answer in a static
 * field. From API 30 it asks the install source info first; on older releases, or when that gives
 * null, it uses the older installer lookup.
 */
package app.activity;

import android.content.pm.PackageManager;
import android.os.Build;

import com.syradex.lite.vibe.app.DatingApplication;

public final class InstallerInfo {
    public static String cachedInstaller;

    public static String getInstaller(DatingApplication application) {
        String cached = cachedInstaller;
        // Only a non-null result short-circuits here. After a null lookup or a not-found failure,
        // the next call queries the PackageManager again.
        if (cached != null) {
            return cached;
        }
        String installerPackageName;
        try {
            String packageName = application.getPackageName();
            PackageManager packageManager = application.getPackageManager();
            if (Build.VERSION.SDK_INT >= 30) {
                installerPackageName = packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                installerPackageName = null;
            }
            if (installerPackageName == null) {
                installerPackageName = packageManager.getInstallerPackageName(packageName);
            }
            cachedInstaller = installerPackageName;
        } catch (PackageManager.NameNotFoundException e) {
            installerPackageName = "";
        }
        // Callers never receive null: a missing installer, like a not-found package, comes back as
        // "".
        if (installerPackageName == null) {
            installerPackageName = "";
        }
        return installerPackageName;
    }
}
