package app.compat;

import android.content.pm.PackageManager;

/** Package lookup flags. */
public final class PackageFlags {
    private PackageFlags() {
    }

    /** The flags that fill a package's signing info (Android 13 and later). */
    public static PackageManager.PackageInfoFlags flags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES);
    }
}
